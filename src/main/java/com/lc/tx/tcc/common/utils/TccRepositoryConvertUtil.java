/*
 * Converts a TCC transaction to and from the bytes kept by the coordinator repository, using a
 * pluggable ObjectSerializer for both steps. convert copies the scalar fields into a
 * TccCoordinatorRepositoryAdapter, serializes the participant list into the adapter's contents,
 * then serializes the adapter, giving two nested byte layers. transformBean reverses the order: it
 * decodes the adapter first, then the contents as a list of participants, and copies the fields
 * back. Bytes are therefore read back through the same two decoding steps with a serializer that
 * understands what was written.
 */
package com.lc.tx.tcc.common.utils;

import com.lc.tx.common.exception.TxException;
import com.lc.tx.common.spi.serializer.ObjectSerializer;
import com.lc.tx.tcc.common.bean.adapter.TccCoordinatorRepositoryAdapter;
import com.lc.tx.tcc.common.bean.entity.TccTxParticipant;
import com.lc.tx.tcc.common.bean.entity.TccTxTransaction;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * TCC 仓储执行出入转换
 */
public class TccRepositoryConvertUtil {

    /**
     * 将TccTxTransaction 对象转换为byte[] 存储
     *
     * @param transaction     事务对象
     * @param objectSerialize spi对象序列化
     */
    public static byte[] convert(TccTxTransaction transaction, ObjectSerializer objectSerialize) throws TxException {

        TccCoordinatorRepositoryAdapter adapter = new TccCoordinatorRepositoryAdapter();
        adapter.setTransId(transaction.getTransId());
        adapter.setLastTime(transaction.getLastTime());
        adapter.setCreateTime(transaction.getCreateTime());
        adapter.setRetriedCount(transaction.getRetriedCount());
        adapter.setStatus(transaction.getStatus());
        adapter.setTargetClass(transaction.getTargetClass());
        adapter.setTargetMethod(transaction.getTargetMethod());
        adapter.setRole(transaction.getRole());
        adapter.setCause(transaction.getCause());
        adapter.setVersion(transaction.getVersion());
        // Null and empty lists both skip this block, leaving the adapter's confirm and cancel
        // method names unset. Otherwise only the first participant's names are stored; the other
        // participants' names remain only inside the serialized contents.
        if (CollectionUtils.isNotEmpty(transaction.getParticipants())) {
            // 确认/取消方法名取自第一个参与者
            TccTxParticipant participant = transaction.getParticipants().get(0);
            adapter.setConfirmMethod(participant.getConfirmInvocation().getMethodName());
            adapter.setCancelMethod(participant.getCancelInvocation().getMethodName());
        }

        // The participant list is serialized on its own first, and the adapter carries it as
        // opaque bytes. The next serialize call then wraps both layers into one array.
        adapter.setContents(objectSerialize.serialize(transaction.getParticipants()));
        return objectSerialize.serialize(adapter);
    }

    /**
     * 转换为TxTransaction对象
     *
     * @param contents   存储的字节内容
     * @param serializer spi对象序列化
     */
    public static TccTxTransaction transformBean(byte[] contents, ObjectSerializer serializer) throws TxException {
        // The no-argument constructor generates a fresh snowflake id and timestamps. The fields
        // copied from the adapter below overwrite them, so the generated id is discarded.
        TccTxTransaction transaction = new TccTxTransaction();

        TccCoordinatorRepositoryAdapter adapter = (TccCoordinatorRepositoryAdapter) serializer.deSerialize(contents, TccCoordinatorRepositoryAdapter.class);
        // The contents are decoded as an ArrayList and cast without a check. The restored list is
        // therefore a plain ArrayList rather than the copy-on-write list the constructor created.
        List<TccTxParticipant> participants = (List<TccTxParticipant>) serializer.deSerialize(adapter.getContents(), ArrayList.class);

        transaction.setLastTime(adapter.getLastTime());
        transaction.setRetriedCount(adapter.getRetriedCount());
        transaction.setCreateTime(adapter.getCreateTime());
        transaction.setTransId(adapter.getTransId());
        transaction.setStatus(adapter.getStatus());
        transaction.setParticipants(participants);
        transaction.setRole(adapter.getRole());
        transaction.setTargetClass(adapter.getTargetClass());
        transaction.setTargetMethod(adapter.getTargetMethod());
        transaction.setCause(adapter.getCause());
        transaction.setVersion(adapter.getVersion());
        return transaction;
    }
}
