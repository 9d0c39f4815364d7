package com.lc.tx.common.bean.entity;

import java.io.Serializable;

/**
 * 事务参与者基类
 */
public class TxParticipant implements Serializable {

    //serialVersionUID
    private static final long serialVersionUID = 4218565497437162311L;
}
