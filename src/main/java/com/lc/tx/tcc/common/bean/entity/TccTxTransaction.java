/*
 * Models a TCC transaction. It extends the common transaction with a pattern, confirm and cancel
 * method names, and the list of participants registered while the transaction runs. Both
 * constructors stamp creation and last-update time with the current time and start an empty
 * copy-on-write participant list. Only the no-argument constructor also draws a new id from the
 * snowflake generator.
 */
package com.lc.tx.tcc.common.bean.entity;

import com.google.common.collect.Lists;
import com.lc.tx.common.bean.entity.TxTransaction;
import com.lc.tx.common.utils.SnowflakeUtil;

import java.util.Date;
import java.util.List;

/**
 * TCC模式事务实体
 * participants 表示事务的参与者
 */
public class TccTxTransaction extends TxTransaction {

    //serialVersionUID
    private static final long serialVersionUID = -6792063780987394917L;
    //锁
    private Integer lock = new Integer(0);
    //模式
    private String pattern;
    //确认方法
    private String confirmMethod;
    //取消方法
    private String cancelMethod;
    //参与者信息
    private List<TccTxParticipant> participants;

    /**
     * 无参构造函数
     */
    public TccTxTransaction() {
        synchronized (lock) {
            transId = String.valueOf(SnowflakeUtil.nextId());
        }
        this.createTime = new Date();
        this.lastTime = new Date();
        // A copy-on-write list lets registerParticipant add entries while other threads iterate
        // without ConcurrentModificationException, but each add copies the whole backing array.
        this.participants = Lists.newCopyOnWriteArrayList();
    }

    public TccTxTransaction(String transId) {
        // The id is kept exactly as passed, so creation and last-update time are set to now even
        // when the id names an existing transaction.
        this.transId = transId;
        this.createTime = new Date();
        this.lastTime = new Date();
        this.participants = Lists.newCopyOnWriteArrayList();
    }

    /**
     * 注册事务参与者
     */
    public void registerParticipant(TccTxParticipant participant) {
        // There is no duplicate or null check, so registering the same participant twice stores it
        // twice.
        participants.add(participant);
    }

    public Integer getLock() {
        return lock;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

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

    public List<TccTxParticipant> getParticipants() {
        return participants;
    }

    /**
     * The list is replaced outright, so it takes on the caller's list type; transformBean passes a
     * deserialized ArrayList here.
     */
    public void setParticipants(List<TccTxParticipant> participants) {
        this.participants = participants;
    }

}
