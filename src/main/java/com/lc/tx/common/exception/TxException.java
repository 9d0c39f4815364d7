/*
 * Checked exception that wraps a lower-level cause with a message.
 */
package com.lc.tx.common.exception;

/**
 * 事务异常
 */
public class TxException extends Exception {

    public TxException(String message, Throwable cause) {
        super(message, cause);
    }
}
