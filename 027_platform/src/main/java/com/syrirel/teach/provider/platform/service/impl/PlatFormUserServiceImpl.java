/*
 * Syncs FeiShu users of a platform into three tables: user base info, user accounts and platform
 * users. syncUserInfo fetches the users of each department in parallel on baseTaskExecutor, waits
 * for all fetches, then saves on the calling thread. The saves are chained: base info first, then
 * accounts, then platform users, and each stage runs only when the previous one returned true. A
 * map from phone number to base-info id, built in the first stage, is passed on to link each
 * account to its user.
 */
package com.syrirel.teach.provider.platform.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.AccountStatusEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.platform.mapper.PlatFormUserMapper;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;
import com.syrirel.teach.provider.platform.model.entity.PlatFormUserInfo;
import com.syrirel.teach.provider.platform.model.vo.PlatFormUserVo;
import com.syrirel.teach.provider.platform.service.PlatFormUserService;
import com.syrirel.teach.provider.user.mapper.UserAccountMapper;
import com.syrirel.teach.provider.user.model.dto.UserAccountQueryDto;
import com.syrirel.teach.provider.user.model.dto.UserBaseInfoQueryDto;
import com.syrirel.teach.provider.user.model.entity.UserAccountInfo;
import com.syrirel.teach.provider.user.model.entity.UserBaseInfo;
import com.syrirel.teach.provider.user.model.vo.UserAccountVo;
import com.syrirel.teach.provider.user.model.vo.UserBaseInfoVo;
import com.syrirel.teach.provider.user.service.UserAccountService;
import com.syrirel.teach.provider.user.service.UserBaseInfoService;
import com.syrirel.teach.pub.api.model.vo.FeiShuUserVo;
import com.syrirel.teach.pub.api.service.FeiShuService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.SnowFlakeUtil;
import com.syrirel.teach.util.encryption.RsaUtils;
import com.syrirel.teach.util.encryption.SHA1Util;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PlatFormUserServiceImpl extends BaseServiceImpl<PlatFormUserMapper, PlatFormUserInfo> implements PlatFormUserService {
    @Resource
    private PlatFormUserMapper platFormUserMapper;
    @Resource
    private FeiShuService feiShuService;
    @Resource
    private UserBaseInfoService userBaseInfoService;
    @Resource
    private UserAccountService userAccountService;
    @Resource
    private UserAccountMapper userAccountMapper;
    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private Executor baseTaskExecutor;
    /**
     * 同步信息
     *
     * @param openDeptIds  部门id数据
     * @param platFormInfo 平台信息
     */
    @Override
    public void syncUserInfo(List<String> openDeptIds, PlatFormInfo platFormInfo) {

        // Worker threads append here concurrently, so the list must be synchronized.
        final List<FeiShuUserVo> feiShuUserVos = Collections.synchronizedList(new ArrayList<>());
        // There is one count per department. Each task counts down in finally, so await returns
        // even when a fetch throws.
        final CountDownLatch countDownLatch = new CountDownLatch(openDeptIds.size());
        for (String deptId : openDeptIds) {
            baseTaskExecutor.execute(() -> {
                try {
                    List<FeiShuUserVo> userList = feiShuService.getUserList(deptId, platFormInfo.getAppId(), platFormInfo.getAppSecret());
                    feiShuUserVos.addAll(userList);
                }catch (Exception e){
                    // 单个部门拉取失败时跳过
                    log.error("同步部门用户失败, deptId: {}", deptId, e);
                }finally {
                    countDownLatch.countDown();
                }
            });
        }
        try {
            // Departments whose fetch failed add nothing, so the save goes ahead with the users
            // that were fetched.
            countDownLatch.await();
            saveUserBaseInfo(feiShuUserVos,platFormInfo.getId());
        }catch (InterruptedException e){
            // 等待被中断时放弃保存
            Thread.currentThread().interrupt();
            // The interrupt flag is restored and nothing is saved.
            log.error("同步用户等待被中断, 放弃保存", e);
        }
    }

    /**
     * Matches users by phone number against all undeleted base-info rows, not only those of this
     * platform. A user listed under two departments is fetched twice. The first copy gets a
     * snowflake id and is put into the map, so the second copy is skipped and the phone is
     * inserted only once.
     */
    private Boolean saveUserBaseInfo(List<FeiShuUserVo> feiShuUserVos, Long dataId) {

        List<UserBaseInfo> userBaseInfos = userBaseInfoConvert(feiShuUserVos);
        UserBaseInfoQueryDto userBaseInfoQueryDto = new UserBaseInfoQueryDto();
        userBaseInfoQueryDto.queryUnDelete();
        List<UserBaseInfoVo> userBaseInfoVos = userBaseInfoService.queryUserInfo(userBaseInfoQueryDto);
        Map<String, Long> userBaseInfoMap = new HashMap<>();
        for (UserBaseInfoVo vo : userBaseInfoVos) {
            userBaseInfoMap.put(vo.getTelPhone(), vo.getId());
        }
        List<UserBaseInfo> saveUserBaseInfos = new ArrayList<>();
        for (UserBaseInfo info : userBaseInfos) {
            if (!userBaseInfoMap.containsKey(info.getTelPhone())) {
                info.setId(SnowFlakeUtil.getId());
                saveUserBaseInfos.add(info);
                userBaseInfoMap.put(info.getTelPhone(), info.getId());
            }
        }
        // An empty insert list counts as success without a database call, so the account stage
        // still runs.
        Boolean result = saveUserBaseInfos.isEmpty() || userBaseInfoService.saveBatch(saveUserBaseInfos);
        if(result){
            //存账号

            saveUserAccountInfo(userBaseInfoMap,feiShuUserVos,dataId);
        }
        return result;
    }

    /**
     * Accounts are keyed by the mobile number with its first three characters removed. mobileMap
     * maps that account back to the full mobile, which is then looked up in userBaseInfoMap. For
     * mobile M, the account is M.substring(3), mobileMap gives back M, and userBaseInfoMap[M]
     * gives the user id.
     */
    private Boolean saveUserAccountInfo(Map<String, Long> userBaseInfoMap, List<FeiShuUserVo> feiShuUserVos, Long dataId) {

        List<UserAccountInfo> userAccountInfos = accountInfoConvert(feiShuUserVos);
        UserAccountQueryDto queryDto = new UserAccountQueryDto();
        queryDto.queryUnDelete();
        List<UserAccountVo> userAccountList = userAccountMapper.getUsers(queryDto);
        Map<String,Long> userAccountMap = new HashMap<>();
        for (UserAccountVo accountVo : userAccountList) {
            userAccountMap.put(accountVo.getAccount(),accountVo.getUserId());
        }
        Map<String, String> mobileMap = new HashMap<>();
        for (FeiShuUserVo vo : feiShuUserVos) {
            if (PubUtils.isNotNull(vo.getMobile())) {
                mobileMap.put(vo.getMobile().substring(3), vo.getMobile());
            }
        }
        List<UserAccountInfo> saveUserAccounts = new ArrayList<>();
        for (UserAccountInfo info : userAccountInfos) {
            if(!userAccountMap.containsKey(info.getAccount())){
                info.setUserId(userBaseInfoMap.get(mobileMap.get(info.getAccount())));
                saveUserAccounts.add(info);
                // Recording the new account stops a second copy of the same user from being
                // inserted twice.
                userAccountMap.put(info.getAccount(), info.getUserId());
            }
        }
        Boolean result = saveUserAccounts.isEmpty() || userAccountService.saveBatch(saveUserAccounts);
        if(result){
            //保存平台用户
            savePlatFormUserInfo(userBaseInfoMap,feiShuUserVos,dataId);
        }
        return result;

    }

    /**
     * Platform users are keyed as "dataId-unionId", for example "7-abc". Stored rows of every
     * platform are loaded, but the key keeps each platform separate. Rows already stored get their
     * id and are updated. New rows stay without an id, which MyBatis-Plus saveOrUpdateBatch treats
     * as an insert.
     */
    private Boolean savePlatFormUserInfo(Map<String, Long> userBaseInfoMap, List<FeiShuUserVo> feiShuUserVos, Long dataId) {

        List<PlatFormUserInfo> syncUserInfos = platFormUserConvert(feiShuUserVos,dataId);
        final List<PlatFormUserVo> platFormUserVoList = this.list(Wrappers.<PlatFormUserInfo>lambdaQuery().eq(PlatFormUserInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())).stream().map(user -> {
            PlatFormUserVo platFormUserVo = CglibUtil.copy(user, PlatFormUserVo.class);
            return platFormUserVo;
        }).collect(Collectors.toList());
        Map<String, PlatFormUserVo> platFormUserMap = new HashMap<>();
        for (PlatFormUserVo vo : platFormUserVoList) {
            String key = vo.getDataId() + "-" + vo.getUnionId();
            platFormUserMap.put(key, vo);
        }
        Map<String, PlatFormUserInfo> syncUserMap = new HashMap<>();
        for (PlatFormUserInfo info : syncUserInfos) {
            String key = info.getDataId() + "-" + info.getUnionId();
            // When the same user was fetched from several departments, the first copy is kept.
            if (syncUserMap.containsKey(key)) {
                continue;
            }
            PlatFormUserVo platFormUserVo = platFormUserMap.get(key);
            if (PubUtils.isNotNull(platFormUserVo)) {
                info.setId(platFormUserVo.getId());
            }
            syncUserMap.put(key, info);
        }
        return this.saveOrUpdateBatch(syncUserMap.values());
    }

    /**
     * 用户详情转换
     * @param feiShuUserVos
     * @return
     */
    private List<UserBaseInfo> userBaseInfoConvert(List<FeiShuUserVo> feiShuUserVos) {
        List<UserBaseInfo> resultList = new ArrayList<>();
        for (FeiShuUserVo vo : feiShuUserVos) {
            UserBaseInfo baseInfo = CglibUtil.copy(vo, UserBaseInfo.class);
            baseInfo.setUserType(GlobalEnum.USER_TYPE.平台人员.getValue());
            baseInfo.setTelPhone(vo.getMobile());
            // This reads the nested avatar without a check, so every fetched user needs a non-null
            // avatar.
            baseInfo.setUserAvatar(vo.getAvatar().getAvatarOrigin());
            // Gender 1 and 2 set the sex value. Any other value leaves whatever the copy produced.
            if(1 == vo.getGender()){
                baseInfo.setSex(GlobalEnum.SEX.男.getValue());
            }
            if(2 == vo.getGender()){
                baseInfo.setSex(GlobalEnum.SEX.女.getValue());
            }
            resultList.add(baseInfo);
        }
        return resultList;
    }

    private List<UserAccountInfo> accountInfoConvert(List<FeiShuUserVo> feiShuUserVos) {

        List<UserAccountInfo> resultList = new ArrayList<>();
        // Users without a mobile get no account. Their base-info and platform-user rows are still
        // built.
        for (FeiShuUserVo vo : feiShuUserVos) {
            UserAccountInfo accountInfo = CglibUtil.copy(vo, UserAccountInfo.class);
            if(PubUtils.isNotNull(vo.getMobile())){
                String account = vo.getMobile().substring(3);
                accountInfo.setAccount(account);
                accountInfo.setAlias(account);
                accountInfo.setStatus(AccountStatusEnum.启用.getCode());
                // Each account gets its own random UUID string, without hyphens, as its salt.
                String salt = IdUtil.simpleUUID();
                String password = accountInfo.getAccount();
                //取最后 6位
                if(password.length() > 6){
                    password = password.substring(password.length() - 6);
                }
                //rsa 加密
                String passwordRsa = RsaUtils.encryptedDataOnJava(password,baseCoreProperties.getEncryption().getRsaPublicKey());
                //sha 加密
                String passwordSha = SHA1Util.hex_sha1(password+salt);
                accountInfo.setSalt(salt);
                accountInfo.setPasswordRsa(passwordRsa);
                accountInfo.setPasswordUpdateTime(LocalDateTime.now());
                accountInfo.setPassword(passwordSha);
                resultList.add(accountInfo);
            }

        }
        return resultList;
    }

    /**
     * 平台用户转换
     * @param feiShuUserVos
     * @param dataId
     * @return
     */
    private List<PlatFormUserInfo> platFormUserConvert(List<FeiShuUserVo> feiShuUserVos,Long dataId) {

        List<PlatFormUserInfo> resultList = new ArrayList<>();
        for (FeiShuUserVo vo : feiShuUserVos) {
            PlatFormUserInfo userInfo = CglibUtil.copy(vo, PlatFormUserInfo.class);
            // These flags sit in the nested status object, so they are set by hand. A null status
            // would throw here.
            userInfo.setIsFrozen(vo.getStatus().getIsFrozen());
            userInfo.setIsActivated(vo.getStatus().getIsActivated());
            userInfo.setIsResigned(vo.getStatus().getIsResigned());
            userInfo.setDataId(dataId);
            resultList.add(userInfo);
        }
        return resultList;
    }
}
