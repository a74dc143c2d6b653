/*
 * Drives the message features of the running program end to end. SMS goes over HTTP to a local
 * server started by AliYunSmsStandIn, and e-mail goes to a GreenMail SMTP server; both are started
 * once before all tests from the program's own properties. Pushes enter through the MsgPushtApi
 * Feign client, the /msg/push/push/send endpoint and an MQ message sent by esProducer. Each push
 * stores one content row and one record per user, keyed by msgId. The mailbox endpoints then count
 * and mark records read, and the app push job, called over xxl-rpc the way an admin trigger would,
 * sends pending records through PushClient.
 */
package com.syrirel.teach.provider.sms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.provider.business.api.feign.MsgPushtApi;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;
import com.syrirel.teach.provider.sms.service.dao.MsgContentDao;
import com.syrirel.teach.provider.sms.service.dao.MsgPushRecordDao;
import com.syrirel.teach.provider.sms.utils.push2.PushClient;
import com.syrirel.teach.stubs.AliYunSmsStandIn;
import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import javax.annotation.Resource;
import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The message service (028) through the running program: SMS to the SMS stand-in, e-mail to a local SMTP
 * server, the push intake by its Feign client (025 MsgPushtApi) and by a real MQ message, the in-site mailbox, and the app push job
 * triggered the way the xxl-job admin triggers it.
 */
class MessagesTest extends ProgramTest {

    private static HttpServer smsServer;
    private static GreenMail smtpServer;

    @Autowired
    private Environment environment;
    @Autowired
    private MsgPushRecordDao pushRecordDao;
    @Autowired
    private MsgContentDao contentDao;
    @Autowired
    private PushClient pushClient;
    @Resource(name = "esProducer")
    private Producer producer;
    @Autowired
    private DataSource dataSource;
    @Autowired
    private MsgPushtApi msgPushtApi;

    @BeforeAll
    static void startServers(@Autowired Environment environment) throws Exception {
        String endpoint = environment.getProperty("base.core.aliyun-sms.endpoint");
        smsServer = AliYunSmsStandIn.start(Integer.parseInt(endpoint.substring(endpoint.lastIndexOf(':') + 1)));
        // GreenMail listens on the exact host and port the program mails to. setUser registers the
        // from address with the configured user and password so the program's SMTP login succeeds.
        smtpServer = new GreenMail(new ServerSetup(environment.getProperty("base.core.hu-tool-email.port", Integer.class),
                environment.getProperty("base.core.hu-tool-email.host"), ServerSetup.PROTOCOL_SMTP));
        smtpServer.setUser(environment.getProperty("base.core.hu-tool-email.from"),
                environment.getProperty("base.core.hu-tool-email.user"), environment.getProperty("base.core.hu-tool-email.pass"));
        smtpServer.start();
    }

    @AfterAll
    static void stopServers() {
        smsServer.stop(0);
        smtpServer.stop();
    }

    @Test
    void smsIsSentThroughTheSmsService() {
        // nanoTime makes outId unique, so anySatisfy finds this send among all those the SMS
        // server recorded.
        String outId = "sms-test-" + System.nanoTime();
        Map<String, Object> sms = body("phoneNumbers", "13800138000", "signName", "teach", "templateCode", "SMS_1",
                "templateParam", "{\"code\":\"1234\"}", "outId", outId);
        JSONObject answer = post("/sms/aliyun/send", sms);
        assertThat(answer.getIntValue("code")).isEqualTo(1);
        assertThat(answer.getBoolean("result")).isTrue();
        // sent() yields the parameters of each request the SMS server received.
        assertThat(AliYunSmsStandIn.sent()).anySatisfy(sent -> {
            assertThat(sent.get("OutId")).isEqualTo(outId);
            assertThat(sent.get("PhoneNumbers")).isEqualTo("13800138000");
            assertThat(sent.get("TemplateParam")).isEqualTo("{\"code\":\"1234\"}");
        });
    }

    @Test
    void smsRefusedByTheSmsServiceAnswersTheSendError() {
        // The number 12345 is refused by the SMS server, and the program is expected to answer
        // code 16009 with the send-failure message.
        JSONObject answer = post("/sms/aliyun/send", body("phoneNumbers", "12345", "signName", "teach", "templateCode", "SMS_1"));
        assertThat(answer.getIntValue("code")).isEqualTo(16009);
        assertThat(answer.getString("message")).isEqualTo("阿里云短信发送失败");
    }

    @Test
    void emailArrivesAtTheSmtpServer() throws Exception {
        // The nanoTime suffix makes the title unique, since the SMTP server keeps mail from every
        // test.
        String title = "成绩通知 " + System.nanoTime();
        JSONObject answer = post("/email/sendEmail", body("toUser", "parent@localhost", "title", title, "content", "<b>已出分</b>", "isHtml", true));
        assertThat(answer.getBoolean("result")).isTrue();
        MimeMessage mail = Arrays.stream(smtpServer.getReceivedMessages()).filter(m -> subject(m).equals(title)).findFirst().get();
        assertThat(mail.getAllRecipients()[0].toString()).isEqualTo("parent@localhost");
        // The same call without content answers code 200003.
        assertThat(post("/email/sendEmail", body("toUser", "parent@localhost", "title", title)).getIntValue("code")).isEqualTo(200003);
    }

    @Test
    void pushIntakeStoresContentAndOneRecordPerUserOnce() {
        // A random user id keeps these records apart from those of earlier runs, which are never
        // cleaned.
        long user = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
        String msgId = "1_push_" + System.nanoTime();
        // Round-tripping the map through JSON builds the MsgPushDto from the same fields the HTTP
        // tests send.
        MsgPushDto push = JSON.parseObject(JSON.toJSONString(push(msgId, "考试提醒", user, user + 1)), MsgPushDto.class);
        assertThat(msgPushtApi.send(push).getCode()).isZero();
        // A second send with the same msgId answers 0 yet adds no records, so exactly two remain.
        assertThat(msgPushtApi.send(push).getCode()).isZero();
        List<MsgPushRecordPo> records = records(msgId);
        assertThat(records).extracting(MsgPushRecordPo::getUserId).containsExactlyInAnyOrder(user, user + 1);
        assertThat(records).allSatisfy(r -> {
            assertThat(r.getStatus()).isZero();
            assertThat(r.getChannelType()).isEqualTo(1);
        });
        // Only the first user has a dataUserIdMap entry, mapping to user + 100.
        assertThat(records).filteredOn(r -> r.getUserId() == user).singleElement()
                .satisfies(r -> assertThat(r.getDataUserId()).isEqualTo(user + 100));
        // The nested extraData object is stored as its JSON text.
        assertThat(content(msgId).getExtraData()).isEqualTo("{\"examId\":\"9\"}");
    }

    @Test
    void pushIntakeTakesAMessageFromTheQueue() throws Exception {
        long user = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
        String msgId = "1_mq_" + System.nanoTime();
        String body = JSON.toJSONString(push(msgId, "成绩已发布", user));
        // The message goes to the topic from mq.msg.send.topic with tag "msg". Consumption is
        // asynchronous, hence the wait that follows.
        producer.send(new Message(environment.getProperty("mq.msg.send.topic"), "msg", body.getBytes(StandardCharsets.UTF_8)));
        await(() -> !records(msgId).isEmpty());
        assertThat(records(msgId)).extracting(MsgPushRecordPo::getUserId).containsExactly(user);
        assertThat(content(msgId).getTitle()).isEqualTo("成绩已发布");
    }

    @Test
    void mailboxListsCountsAndMarksRead() {
        long user = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
        String first = "1_mail_a_" + System.nanoTime();
        String second = "1_mail_b_" + System.nanoTime();
        post("/msg/push/push/send", push(first, "第一封", user));
        post("/msg/push/push/send", push(second, "第二封", user));
        // The mailbox is addressed by userId with userDataId, which is user + 100 as push() maps
        // it.
        String owner = "userId=" + user + "&userDataId=" + (user + 100);
        JSONObject page = get("/msg/push/message/list?pageNum=1&pageSize=1&" + owner).getJSONObject("result");
        assertThat(page.getLongValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("rows")).hasSize(1);
        // Both messages were sent back to back, so either may come first on a one-row page.
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("title")).isIn("第一封", "第二封");
        assertThat(unread(user)).isEqualTo(2);
        // appAlasType 2 with msgIds marks only the named message read; appAlasType 1 without
        // msgIds then marks all the rest.
        post("/msg/push/message/change", body("userId", user, "userDataId", user + 100, "appAlasType", 2, "msgIds", first));
        assertThat(unread(user)).isEqualTo(1);
        post("/msg/push/message/change", body("userId", user, "userDataId", user + 100, "appAlasType", 1));
        assertThat(unread(user)).isZero();
        // A list call without userDataId still answers code 1.
        assertThat(get("/msg/push/message/list?userId=" + user).getIntValue("code")).isEqualTo(1);
    }

    @Test
    void appPushJobSendsPendingRecordsWhenTriggered() throws Exception {
        // REPLACE INTO guarantees config row 1 exists with both app keys, which the job is
        // expected to use when sending.
        new JdbcTemplate(dataSource).update("REPLACE INTO uc_msg_push_config (id, msg_app, name, alas_type, ios_app_key, "
                + "ios_app_master_secret, android_app_key, android_app_master_secret, android_channel_activity) "
                + "VALUES (1, 'YJ_TEACHER', 'teacher app', 'USER_ID', 'ios-key', 'ios-secret', 'android-key', 'android-secret', 'notice')");
        long user = ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
        String msgId = "1_job_" + System.nanoTime();
        post("/msg/push/push/send", push(msgId, "作业提醒", user));

        // Builds a synchronous xxl-rpc client for ExecutorBiz at the executor port on localhost,
        // the same way the xxl-job admin reaches an executor.
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(3000);
        reference.setAddress("127.0.0.1:" + environment.getProperty("xxl.job.executor.port"));
        // Asks for the BEAN handler appPushHandler with empty params; the timestamp keeps logId
        // distinct between runs.
        TriggerParam trigger = new TriggerParam();
        trigger.setJobId(1);
        trigger.setExecutorHandler("appPushHandler");
        trigger.setExecutorParams("");
        trigger.setExecutorBlockStrategy("SERIAL_EXECUTION");
        trigger.setGlueType("BEAN");
        trigger.setLogId(System.currentTimeMillis());
        trigger.setLogDateTime(System.currentTimeMillis());
        trigger.setBroadcastTotal(1);
        assertThat(((ExecutorBiz) reference.getObject()).run(trigger).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);

        // run answers once the trigger is accepted, so the test polls until the record reaches
        // status 1.
        await(() -> records(msgId).get(0).getStatus() == 1);
        // A single job run counts one try.
        assertThat(records(msgId).get(0).getRetryTimes()).isEqualTo(1);
        // PushClient.getSent records each payload. This user is expected to get two sends, one per
        // app key, the Android and iOS ones.
        assertThat(pushClient.getSent()).filteredOn(sent -> String.valueOf(user).equals(sent.getString("alias")))
                .hasSize(2)
                .allSatisfy(sent -> assertThat(sent.getString("appkey")).isIn("android-key", "ios-key"));
    }

    /**
     * Reads the unread count; the data user is user + 100, the same as in push().
     */
    private int unread(long user) {
        return get("/msg/push/message/status?userId=" + user + "&dataUserId=" + (user + 100)).getIntValue("result");
    }

    /**
     * Builds the push body sent over HTTP, MQ and Feign. Only users[0] gets a dataUserIdMap entry,
     * with user + 100; channel 1 is the only channel. The content carries msgId, title and a
     * nested extraData object.
     */
    private static Map<String, Object> push(String msgId, String title, Long... users) {
        Map<String, Object> dataUserIds = body(String.valueOf(users[0]), users[0] + 100);
        Map<String, Object> content = body("msgId", msgId, "title", title, "text", title + "，请查看", "jumpUrl", "/notice",
                "jumpType", 1, "msgType", "notice", "extraData", body("examId", "9"));
        return body("userIds", Arrays.asList(users), "dataUserIdMap", dataUserIds, "channelTypes", Arrays.asList(1),
                "msgId", msgId, "source", "test", "targetApp", 1, "msgGroup", "exam", "content", content);
    }

    private List<MsgPushRecordPo> records(String msgId) {
        return pushRecordDao.list(Wrappers.<MsgPushRecordPo>lambdaQuery().eq(MsgPushRecordPo::getMsgId, msgId));
    }

    private MsgContentPo content(String msgId) {
        return contentDao.queryByMsgId(Arrays.asList(msgId)).get(0);
    }

    private JSONObject post(String path, Object body) {
        return JSON.parseObject(restTemplate.postForObject(path, body, String.class));
    }

    private JSONObject get(String path) {
        return JSON.parseObject(restTemplate.getForObject(path, String.class));
    }

    /**
     * Builds an insertion-ordered JSONObject (the true flag) from alternating key/value arguments.
     * Keys must be Strings, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> body(Object... keysAndValues) {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    /**
     * Wraps the checked MessagingException so getSubject can be used inside a stream filter.
     */
    private static String subject(MimeMessage message) {
        try {
            return message.getSubject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Polls the condition every 200 ms and fails the assertion once 30 s have passed without it
     * becoming true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertThat(System.currentTimeMillis()).as("waited 30 s").isLessThan(end);
            Thread.sleep(200);
        }
    }
}
