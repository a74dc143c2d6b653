/*
 * Stores message content rows with MyBatis-Plus and treats msgId, not the primary key, as a row's
 * identity. queryByMsgId finds rows for a set of msgIds, and saveOrUpdate uses it to decide
 * between update and insert.
 */
package com.syrirel.teach.provider.sms.service.dao.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.beust.jcommander.internal.Lists;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;
import com.syrirel.teach.provider.sms.dao.mapper.MsgContentMapper;
import com.syrirel.teach.provider.sms.service.dao.MsgContentDao;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息内容 服务实现类
 * </p>
 *
 */
@Service
public class MsgContentDaoImpl extends ServiceImpl<MsgContentMapper, MsgContentPo> implements MsgContentDao {

    @Override
    public List<MsgContentPo> queryByMsgId(Collection<String> msgIds) {
        return baseMapper.selectList(Wrappers.<MsgContentPo>lambdaQuery()
                .in(MsgContentPo::getMsgId, msgIds));
    }

    /**
     * Replaces the key-based default. If any row already has this msgId, the first row's id is
     * copied onto the entity and that row is updated; otherwise a new row is inserted. True means
     * at least one row was affected.
     */
    @Override
    public boolean saveOrUpdate(MsgContentPo entity) {
        List<MsgContentPo> contentPos = this.queryByMsgId(Lists.newArrayList(entity.getMsgId()));
        if (CollectionUtil.isNotEmpty(contentPos)) {
            Long id = contentPos.get(0).getId();
            entity.setId(id);
            return baseMapper.updateById(entity) > 0;
        }
        return baseMapper.insert(entity) > 0;
    }
}
