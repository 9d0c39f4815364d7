/*
 * Serializable holder for a method name, set once by the constructor and only read back
 * afterwards, since no setter exists.
 */
package com.lc.tx.common.bean.entity;

import java.io.Serializable;

/**
 * 事务方法调用信息
 */
public class TxInvocation implements Serializable {

    //serialVersionUID
    private static final long serialVersionUID = -5018431572206553962L;
    //方法名
    private String methodName;

    public TxInvocation(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }
}
