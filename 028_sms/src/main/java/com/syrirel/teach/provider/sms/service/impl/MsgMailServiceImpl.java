/*
 * Serves a user's mails from uc_msg_mail, always scoped by both user id and data user id through
 * userMails. Listing counts and pages the mails, then loads their message contents in one batch by
 * msgId and merges each pair into a MsgMailVo. Marking read only changes unread rows to 1. The
 * unread count uses the same scope plus readStatus 0.
 */
package com.syrirel.teach.provider.sms.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;
import com.syrirel.teach.provider.sms.dao.entity.MsgMailPo;
import com.syrirel.teach.provider.sms.model.dto.MsgMailQueryParamDto;
import com.syrirel.teach.provider.sms.model.dto.MsgMailReadParamDto;
import com.syrirel.teach.provider.sms.model.vo.MsgMailVo;
import com.syrirel.teach.provider.sms.service.MsgMailService;
import com.syrirel.teach.provider.sms.service.dao.MsgContentDao;
import com.syrirel.teach.provider.sms.service.dao.MsgMailDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 站内信：按用户及其数据权限id分页查询、标记已读、统计未读
 */
@Service
public class MsgMailServiceImpl implements MsgMailService {

    @Autowired
    private MsgMailDao mailDao;
    @Autowired
    private MsgContentDao contentDao;

    @Override
    public PageVo<MsgMailVo> queryMsgMailList(MsgMailQueryParamDto paramDto) {
        // A null or below-1 page number falls back to page 1; the same holds below for size, which
        // falls back to 10.
        int pageNum = paramDto.getPageNum() == null || paramDto.getPageNum() < 1 ? 1 : paramDto.getPageNum();
        int pageSize = paramDto.getPageSize() == null || paramDto.getPageSize() < 1 ? 10 : paramDto.getPageSize();
        // Count and list each get a fresh wrapper, because list adds ordering and a limit clause
        // to its own wrapper.
        int total = mailDao.count(userMails(paramDto.getUserId(), paramDto.getUserDataId()));
        // Newest first, with id breaking ties. For example, page 3 at size 10 gives limit 20,10.
        List<MsgMailPo> mails = mailDao.list(userMails(paramDto.getUserId(), paramDto.getUserDataId())
                .orderByDesc(MsgMailPo::getCreateTime, MsgMailPo::getId)
                .last(" limit " + (pageNum - 1) * pageSize + "," + pageSize));
        List<MsgMailVo> rows = new ArrayList<>();
        if (!mails.isEmpty()) {
            // If several content rows share a msgId, the first one is kept.
            Map<String, MsgContentPo> contents = contentDao.queryByMsgId(mails.stream().map(MsgMailPo::getMsgId).collect(Collectors.toSet()))
                    .stream().collect(Collectors.toMap(MsgContentPo::getMsgId, Function.identity(), (a, b) -> a));
            for (MsgMailPo mail : mails) {
                MsgMailVo vo = new MsgMailVo();
                MsgContentPo content = contents.get(mail.getMsgId());
                if (content != null) {
                    // Content is copied first and the mail second, so shared names such as id end
                    // up with the mail's values.
                    BeanUtils.copyProperties(content, vo);
                }
                BeanUtils.copyProperties(mail, vo);
                rows.add(vo);
            }
        }
        // The page count rounds up: 25 mails at size 10 gives (25 + 9) / 10 = 3, and zero mails
        // give 0.
        return new PageVo<>(rows, total, (total + pageSize - 1) / pageSize);
    }

    @Override
    public void changeUnRead(MsgMailReadParamDto paramDto) {
        LambdaUpdateWrapper<MsgMailPo> update = Wrappers.<MsgMailPo>lambdaUpdate()
                .set(MsgMailPo::getReadStatus, 1)
                .eq(MsgMailPo::getUserId, paramDto.getUserId())
                .eq(MsgMailPo::getDataUserId, paramDto.getUserDataId())
                .eq(MsgMailPo::getReadStatus, 0);
        // appAlasType 1 marks every unread mail in the scope as read. Any other value, including
        // null, restricts the update to the comma-separated msgIds.
        if (!Integer.valueOf(1).equals(paramDto.getAppAlasType())) {
            List<String> msgIds = StrUtil.splitTrim(paramDto.getMsgIds(), ",");
            // If nothing is left after splitting, the method returns without updating, so a
            // missing id list never widens to all mails.
            if (msgIds.isEmpty()) {
                return;
            }
            update.in(MsgMailPo::getMsgId, msgIds);
        }
        mailDao.update(update);
    }

    /**
     * 未读站内信数：调用方（MsgMailController）传入的是用户id与其数据权限id
     */
    @Override
    public Integer getMailNum(Long userId, Long dataUserId) {
        return mailDao.count(userMails(userId, dataUserId).eq(MsgMailPo::getReadStatus, 0));
    }

    /**
     * Returns a new wrapper on each call, so callers can add conditions without affecting one
     * another.
     */
    private LambdaQueryWrapper<MsgMailPo> userMails(Long userId, Long dataUserId) {
        return Wrappers.<MsgMailPo>lambdaQuery()
                .eq(MsgMailPo::getUserId, userId)
                .eq(MsgMailPo::getDataUserId, dataUserId);
    }
}
