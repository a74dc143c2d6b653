/*
 * Turns push requests into per-user app push records and later delivers pending records to Android
 * and iOS devices. handle stores the records built by convert. queryUnSendRecord pages through
 * recent unsent records, and send groups them by msgId, loads each message's content and runs
 * sendBatch for each group on a shared thread pool. sendBatch pushes one Android and one iOS cast
 * per group of users and writes the outcome to status and retry_times, which decide whether the
 * record is selected again.
 */
package com.syrirel.teach.provider.sms.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.google.common.base.Joiner;
import com.syrirel.teach.provider.business.api.common.enums.msg.MsgChannelTypeEnum;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushConfigPo;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;
import com.syrirel.teach.provider.sms.service.MsgHandler;
import com.syrirel.teach.provider.sms.service.PushHandler;
import com.syrirel.teach.provider.sms.service.dao.MsgContentDao;
import com.syrirel.teach.provider.sms.service.dao.MsgPushConfigDao;
import com.syrirel.teach.provider.sms.service.dao.MsgPushRecordDao;
import com.syrirel.teach.provider.sms.utils.push2.AndroidNotification;
import com.syrirel.teach.provider.sms.utils.push2.PushClient;
import com.syrirel.teach.provider.sms.utils.push2.android.AndroidCustomizedcast;
import com.syrirel.teach.provider.sms.utils.push2.ios.IOSCustomizedcast;
import com.syrirel.teach.util.PagerUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("MsgAppPushHandler")
public class MsgAppPushHandler implements MsgHandler, PushHandler<MsgPushRecordPo> {
    private static final Logger log = LoggerFactory.getLogger(MsgAppPushHandler.class);

    @Autowired
    private MsgPushRecordDao pushRecordDao;
    @Autowired
    private MsgPushConfigDao msgPushConfigDao;

    @Autowired
    private MsgContentDao contentDao;
    @Autowired
    private PushClient client;

    /**
     * Static, so every instance shares one pool: 30 core threads, up to 100 threads once the
     * 1000-slot queue is full, and extra threads end after 60 idle seconds. When all of these are
     * in use, CallerRunsPolicy runs the task on the thread calling send instead of rejecting it.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(30, 100, 60L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(1000), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Builds only the records still missing for a request; users that already have a record with
     * the same msgId and targetApp are left out. For example, userIds [1, 2, 3], a stored record
     * for 2 and dataUserIdMap {1=10} give two records: user 1 with dataUserId 10 and user 3 with
     * dataUserId 3. Nothing is saved here.
     */
    public List<MsgPushRecordPo> convert(MsgPushDto pushDto) {
        List<MsgPushRecordPo> list = pushRecordDao.list(Wrappers.<MsgPushRecordPo>lambdaQuery()
                .eq(MsgPushRecordPo::getMsgId, pushDto.getMsgId())
                .eq(MsgPushRecordPo::getTargetApp, pushDto.getTargetApp())
                .in(MsgPushRecordPo::getUserId, pushDto.getUserIds()));
        // users that already have a record for this message are skipped
        Set<Long> userIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(list)) {
            list.forEach(k -> userIds.add(k.getUserId()));
        }
        Map<Long, Long> dataUserIdMap = pushDto.getDataUserIdMap();
        if (dataUserIdMap == null) {
            dataUserIdMap = new HashMap<>();
        }
        List<MsgPushRecordPo> res = new ArrayList<>();
        for (Long userId : pushDto.getUserIds()) {
            if (userIds.contains(userId)) {
                continue;
            }
            MsgPushRecordPo msgPushRecordPo = new MsgPushRecordPo();
            msgPushRecordPo.setChannelType(MsgChannelTypeEnum.APP.getCode())
                    .setDataUserId(dataUserIdMap.getOrDefault(userId, userId))
                    .setMsgId(pushDto.getMsgId())
                    .setMsgType(pushDto.getContent().getMsgType())
                    .setSource(pushDto.getSource())
                    .setTargetApp(pushDto.getTargetApp())
                    .setUserId(userId);
            res.add(msgPushRecordPo);
        }
        return res;
    }

    /**
     * Delivers one message to records that share its msgId. The push config is looked up with
     * targetApp as its id and reused for every group the callback receives; 500 is passed as the
     * group size limit.
     */
    public void sendBatch(MsgContentPo content, List<MsgPushRecordPo> recordPoList, Integer targetApp) {
        log.info("start send msg!,record:{}", recordPoList);
        MsgPushConfigPo pushConfig = msgPushConfigDao.getById(targetApp);
        PagerUtil.doAllByLimitSafe(recordPoList, 500, k -> {
            List<Long> userIds = k.stream().map(MsgPushRecordPo::getUserId).collect(Collectors.toList());
            AndroidCustomizedcast androidCustomizedcast = buildAndroidCast(pushConfig, content, userIds);
            boolean androidSent = client.send(androidCustomizedcast);
            IOSCustomizedcast iosCast = buildIosCast(pushConfig, content, userIds);
            boolean iosSent = client.send(iosCast);
            List<Long> ids = k.stream().map(MsgPushRecordPo::getId).collect(Collectors.toList());
            // A group counts as delivered if either platform accepts it. Both branches add one to
            // retry_times, and only success also sets status 1. Because queryUnSendRecord keeps
            // only records with retry_times at most 3, a group that keeps failing is no longer
            // selected once its count reaches 4.
            if (!androidSent && !iosSent) {
                log.error("send msg fail!,record:{}", recordPoList);
                pushRecordDao.update(Wrappers.<MsgPushRecordPo>lambdaUpdate()
                        .setSql("retry_times = retry_times + 1")
                        .in(MsgPushRecordPo::getId, ids));
            } else {
                pushRecordDao.update(Wrappers.<MsgPushRecordPo>lambdaUpdate()
                        .setSql("  retry_times = retry_times + 1")
                        .set(MsgPushRecordPo::getStatus, 1)
                        .in(MsgPushRecordPo::getId, ids));
            }
        });
        log.info("end send msg!,record:{}", recordPoList);
    }

    /**
     * Fills an Android cast from the app's Android key and secret. The title also serves as the
     * ticker, opening the notification triggers the custom action "notice", and msgId, jumpUrl,
     * jumpType and msgType are sent as extra fields. Any exception, such as a null jumpType, is
     * logged and the method returns null.
     */
    private AndroidCustomizedcast buildAndroidCast(MsgPushConfigPo pushConfig, MsgContentPo content, List<Long> userIds) {
        AndroidCustomizedcast customizedcast = null;
        try {
            customizedcast = new AndroidCustomizedcast(pushConfig.getAndroidAppKey(), pushConfig.getAndroidAppMasterSecret());
            customizedcast.setAlias(Joiner.on(",").join(userIds), pushConfig.getAlasType());
            customizedcast.setTicker(content.getTitle());
            customizedcast.setTitle(content.getTitle());
            customizedcast.setText(content.getText());
            customizedcast.goCustomAfterOpen("notice");
            customizedcast.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
            customizedcast.setCustomField("notice");
            customizedcast.setProductionMode();
            customizedcast.setChannelActivity(pushConfig.getAndroidChannelActivity());
            customizedcast.setExtraField("msgId", content.getMsgId());
            customizedcast.setExtraField("jumpUrl", content.getJumpUrl());
            customizedcast.setExtraField("jumpType", content.getJumpType().toString());
            customizedcast.setExtraField("msgType", content.getMsgType());
            String extraData = content.getExtraData();
            JSONObject jsonObject = JSON.parseObject(extraData);
            // When extraData parses to null an empty object is used instead; otherwise each of its
            // keys is added after the fixed fields.
            for (Map.Entry<String, Object> entry : (jsonObject == null ? new JSONObject() : jsonObject).entrySet()) {
                customizedcast.setExtraField(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            log.error("buildAndroidCast error!content:{},userId:{}", content, userIds, e);
            return null;
        }
        return customizedcast;
    }

    /**
     * Maps the same content for iOS: title and text form the alert, badge 0 and the default sound
     * are set, and the fixed keys plus each extraData key become customized fields. Exceptions are
     * logged and not rethrown.
     */
    private IOSCustomizedcast buildIosCast(MsgPushConfigPo pushConfig, MsgContentPo content, List<Long> userIds) {
        IOSCustomizedcast customizedcast = null;
        try {
            customizedcast = new IOSCustomizedcast(pushConfig.getIosAppKey(), pushConfig.getIosAppMasterSecret());
            customizedcast.setAlias(Joiner.on(",").join(userIds), pushConfig.getAlasType());
            customizedcast.setAlert(content.getTitle(), "", content.getText());
            customizedcast.setBadge(0);
            customizedcast.setSound("default");
            customizedcast.setProductionMode();
            customizedcast.setCustomizedField("msgId", content.getMsgId());
            customizedcast.setCustomizedField("jumpUrl", content.getJumpUrl());
            customizedcast.setCustomizedField("jumpType", content.getJumpType().toString());
            customizedcast.setCustomizedField("msgType", content.getMsgType());
            String extraData = content.getExtraData();
            JSONObject jsonObject = JSON.parseObject(extraData);
            for (Map.Entry<String, Object> entry : (jsonObject == null ? new JSONObject() : jsonObject).entrySet()) {
                customizedcast.setCustomizedField(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            log.error("buildIosCast error!content:{},userId:{}", content, userIds, e);
        }
        return customizedcast;
    }

    /**
     * Only stores the records from convert and pushes nothing; delivery is done by send on the
     * records that queryUnSendRecord returns.
     */
    @Override
    public void handle(MsgPushDto msgPushDto) {
        List<MsgPushRecordPo> records = this.convert(msgPushDto);
        pushRecordDao.saveBatch(records);
    }

    /**
     * Selects status 0 records created within the last two days with retry_times at most 3, oldest
     * first. The paging clause is appended as raw text in offset-then-limit order, so limit 100
     * with offset 200 gives " limit 200,100", which is rows 201 to 300.
     */
    @Override
    public List<MsgPushRecordPo> queryUnSendRecord(Integer limit, Long offset) {
        LocalDateTime endTime = LocalDateTime.now();
        LocalDateTime start = endTime.plusDays(-2);
        return pushRecordDao.list(Wrappers.<MsgPushRecordPo>lambdaQuery()
                .eq(MsgPushRecordPo::getStatus, 0)
                .between(MsgPushRecordPo::getCreateTime, start, endTime)
                .orderByAsc(MsgPushRecordPo::getCreateTime)
                .le(MsgPushRecordPo::getRetryTimes, 3)
                .last(" limit " + offset + "," + limit));
    }

    /**
     * An empty or null list returns at once. Otherwise records are grouped by msgId and content
     * rows are loaded for all of those ids in one query, so groups whose msgId has no content row
     * are never sent.
     */
    @Override
    public void send(List<MsgPushRecordPo> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        Map<String, List<MsgPushRecordPo>> msgMap = list.stream().collect(Collectors.groupingBy(MsgPushRecordPo::getMsgId));
        List<MsgContentPo> msgContentPos = contentDao.queryByMsgId(msgMap.keySet());
        List<Future> futures = new ArrayList<>();
        for (MsgContentPo contentPo : msgContentPos) {
            String msgId = contentPo.getMsgId();
            List<MsgPushRecordPo> msgPushRecordPos = msgMap.get(msgId);
            // the msgId starts with the target app id
            Integer targetApp = Integer.valueOf(msgId.split("_")[0]);
            // A msgId such as "12_abc" gives target app 12. A prefix that is not an integer throws
            // NumberFormatException on the calling thread, and the remaining groups are not
            // scheduled.
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                this.sendBatch(contentPo, msgPushRecordPos, targetApp);
            }, executor);
            futures.add(future);
        }
        // Futures are awaited one after another, each for up to 300 seconds. A timeout or a task
        // failure is only logged, and a timed-out task keeps running on the pool.
        for (Future future : futures) {
            try {
                future.get(300L, TimeUnit.SECONDS);
            } catch (Exception e) {
                log.error("异步执行出错!", e);
            }
        }
    }
}
