/*
 * Holds one TCC participant's pair of calls, the invocation to run when the transaction is
 * confirmed and the one to run when it is cancelled, on top of the shared participant base type.
 */
package com.lc.tx.tcc.common.bean.entity;

import com.lc.tx.common.bean.entity.TxInvocation;
import com.lc.tx.common.bean.entity.TxParticipant;

/**
 * 参与者对象，保存确认和取消的方法调用
 */
public class TccTxParticipant extends TxParticipant {

    private static final long serialVersionUID = -2590970715288987627l;

    /**
     * Either invocation may be null, because the no-argument constructor leaves both unset and the
     * setters accept any value.
     */
    private TxInvocation confirmInvocation;
    private TxInvocation cancelInvocation;

    public TccTxParticipant() {
    }

    /**
     * @param confirmInvocation 确认执行业务方法调用者
     * @param cancelInvocation  取消执行业务方法调用者
     */
    public TccTxParticipant(TxInvocation confirmInvocation, TxInvocation cancelInvocation) {
        // Both invocations are stored as given, with no null or consistency check between them.
        this.confirmInvocation = confirmInvocation;
        this.cancelInvocation = cancelInvocation;
    }

    public TxInvocation getConfirmInvocation() {
        return confirmInvocation;
    }

    public void setConfirmInvocation(TxInvocation confirmInvocation) {
        this.confirmInvocation = confirmInvocation;
    }

    public TxInvocation getCancelInvocation() {
        return cancelInvocation;
    }

    public void setCancelInvocation(TxInvocation cancelInvocation) {
        this.cancelInvocation = cancelInvocation;
    }
}
