/*
 * Tests the round trip between a TCC transaction and its byte form: convert turns a transaction
 * into bytes, transformBean rebuilds a transaction from them, and the same bytes are also read
 * directly with JavaSerializer as a TccCoordinatorRepositoryAdapter. The cases are a transaction
 * with two participants, one with none, and bytes that hold no object stream at all.
 */
package com.lc.tx.tcc.common.utils;

import com.lc.tx.common.bean.entity.TxInvocation;
import com.lc.tx.common.exception.TxException;
import com.lc.tx.common.spi.serializer.JavaSerializer;
import com.lc.tx.common.spi.serializer.ObjectSerializer;
import com.lc.tx.tcc.common.bean.adapter.TccCoordinatorRepositoryAdapter;
import com.lc.tx.tcc.common.bean.entity.TccTxParticipant;
import com.lc.tx.tcc.common.bean.entity.TccTxTransaction;
import org.junit.Test;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * TCC 仓储转换测试
 */
public class TccRepositoryConvertUtilTest {

    /**
     * One serializer instance is used for both writing and reading, so both sides share the JDK
     * stream format.
     */
    private final ObjectSerializer serializer = new JavaSerializer();

    @Test
    public void roundTripKeepsTransactionAndParticipants() throws TxException {
        // Every base field gets a distinct non-default value so a field dropped in the round trip
        // shows up as a mismatch.
        TccTxTransaction transaction = new TccTxTransaction();
        transaction.setCreateTime(new Date(1000));
        transaction.setRetriedCount(1);
        transaction.setStatus(2);
        transaction.setRole(3);
        transaction.setVersion(4);
        transaction.setTargetClass("OrderService");
        transaction.setTargetMethod("pay");
        transaction.setCause("timeout");
        // Two participants are registered in order; the checks below expect that order to survive.
        transaction.registerParticipant(new TccTxParticipant(new TxInvocation("confirmOrder"), new TxInvocation("cancelOrder")));
        transaction.registerParticipant(new TccTxParticipant(new TxInvocation("confirmStock"), new TxInvocation("cancelStock")));

        byte[] bytes = TccRepositoryConvertUtil.convert(transaction, serializer);
        TccTxTransaction restored = TccRepositoryConvertUtil.transformBean(bytes, serializer);

        assertEquals(transaction.getTransId(), restored.getTransId());
        assertEquals(new Date(1000), restored.getCreateTime());
        // The test never sets the last-update time, so it compares against whatever the original
        // holds rather than a fixed value.
        assertEquals(transaction.getLastTime(), restored.getLastTime());
        assertEquals(1, restored.getRetriedCount());
        assertEquals(2, restored.getStatus());
        assertEquals(3, restored.getRole());
        assertEquals(4, restored.getVersion());
        assertEquals("OrderService", restored.getTargetClass());
        assertEquals("pay", restored.getTargetMethod());
        assertEquals("timeout", restored.getCause());
        // Order matters: index 0 must be the order participant and index 1 the stock participant.
        List<TccTxParticipant> participants = restored.getParticipants();
        assertEquals(2, participants.size());
        assertEquals("confirmOrder", participants.get(0).getConfirmInvocation().getMethodName());
        assertEquals("cancelOrder", participants.get(0).getCancelInvocation().getMethodName());
        assertEquals("confirmStock", participants.get(1).getConfirmInvocation().getMethodName());
        assertEquals("cancelStock", participants.get(1).getCancelInvocation().getMethodName());
        // The raw bytes must deserialize as the adapter, whose confirm and cancel names are
        // expected to match the first registered participant.
        TccCoordinatorRepositoryAdapter adapter = (TccCoordinatorRepositoryAdapter) serializer.deSerialize(bytes, TccCoordinatorRepositoryAdapter.class);
        assertEquals("confirmOrder", adapter.getConfirmMethod());
        assertEquals("cancelOrder", adapter.getCancelMethod());
    }

    @Test
    public void transactionWithoutParticipantsHasNoMethodNames() throws TxException {
        // Builds a transaction from an explicit ID string with no participants registered.
        byte[] bytes = TccRepositoryConvertUtil.convert(new TccTxTransaction("order-1"), serializer);

        TccCoordinatorRepositoryAdapter adapter = (TccCoordinatorRepositoryAdapter) serializer.deSerialize(bytes, TccCoordinatorRepositoryAdapter.class);
        // With no participants, the adapter is expected to carry no method names rather than empty
        // strings.
        assertNull(adapter.getConfirmMethod());
        assertNull(adapter.getCancelMethod());
        TccTxTransaction restored = TccRepositoryConvertUtil.transformBean(bytes, serializer);
        assertEquals("order-1", restored.getTransId());
        // The rebuilt transaction is expected to have an empty participant list, not a null one.
        assertTrue(restored.getParticipants().isEmpty());
    }

    @Test(expected = TxException.class)
    public void bytesThatAreNotAStoredTransactionAreRefused() throws TxException {
        // Three bytes are too short for an object stream header, so reading them fails and the
        // test expects TxException from transformBean.
        TccRepositoryConvertUtil.transformBean(new byte[]{1, 2, 3}, serializer);
    }
}
