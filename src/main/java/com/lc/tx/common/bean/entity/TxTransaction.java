/*
 * Serializable base bean for a transaction record: an ID, creation and last-update times, a retry
 * count, integer status, role and version codes, the target class and method, and a failure cause.
 * Every accessor reads or writes its field as given, with no range or null checks, so meanings of
 * the integer codes live with callers. The ID and the two times are protected, so subclasses may
 * set them directly rather than through the setters. Default values before any setter runs are
 * null for objects and zero for the counters and codes.
 */
package com.lc.tx.common.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 事务实体基类
 */
public class TxTransaction implements Serializable {

    //serialVersionUID
    private static final long serialVersionUID = 7291832340417355418L;
    //事务ID
    protected String transId;
    //创建时间
    protected Date createTime;
    //最后更新时间
    protected Date lastTime;
    //重试次数
    private int retriedCount;
    //事务状态
    private int status;
    //事务角色
    private int role;
    //版本号
    private int version;
    //目标类
    private String targetClass;
    //目标方法
    private String targetMethod;
    //异常原因
    private String cause;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through this
     * bean.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public int getRetriedCount() {
        return retriedCount;
    }

    /**
     * Accepts any int, including negative values; nothing here increments or caps it.
     */
    public void setRetriedCount(int retriedCount) {
        this.retriedCount = retriedCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The version is only held here; no comparison or increment happens in this class.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public void setTargetMethod(String targetMethod) {
        this.targetMethod = targetMethod;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
