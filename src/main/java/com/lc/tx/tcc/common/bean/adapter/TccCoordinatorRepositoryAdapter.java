/*
 * Flat storage form of a TCC transaction: it inherits every base transaction field and adds
 * confirm and cancel method names plus the participants as serialized bytes. All accessors pass
 * values through unchanged.
 */
package com.lc.tx.tcc.common.bean.adapter;

import com.lc.tx.common.bean.entity.TxTransaction;

/**
 * TCC事务仓储存储对象
 */
public class TccCoordinatorRepositoryAdapter extends TxTransaction {

    //serialVersionUID
    private static final long serialVersionUID = 1874528930427769612L;
    //确认方法
    private String confirmMethod;
    //取消方法
    private String cancelMethod;
    //序列化的参与者信息
    private byte[] contents;

    public String getConfirmMethod() {
        return confirmMethod;
    }

    public void setConfirmMethod(String confirmMethod) {
        this.confirmMethod = confirmMethod;
    }

    public String getCancelMethod() {
        return cancelMethod;
    }

    public void setCancelMethod(String cancelMethod) {
        this.cancelMethod = cancelMethod;
    }

    public byte[] getContents() {
        return contents;
    }

    /**
     * Keeps the array reference it is given, so edits to that array change the stored contents.
     */
    public void setContents(byte[] contents) {
        this.contents = contents;
    }
}
