package com.syrirel.teach.provider.system.service;

import java.util.List;
import java.util.Map;

/**
 * Every getter returns its options as a list of String-to-String maps.
 */
public interface GlobalEnumService {
    /**
     * 应用发布状态
     * @return
     */
    List<Map<String, String>> getAppStatus();

    /**
     * 应用类型
     * @return
     */
    List<Map<String, String>> getAppType();

    /**
     * ip类型
     * @return
     */
    List<Map<String, String>> getIpType();

    /**
     * 固定ip类型
     * @return
     */
    List<Map<String, String>> getIpAddressType();

    /**
     * 教室类型
     * @return
     */
    List<Map<String, String>> getClassRoomType();

    /**
     * 教室状态
     * @return
     */
    List<Map<String, String>> getClassRoomStatus();

    /**
     * 卡片类型
     * @return
     */
    List<Map<String, String>> getCardType();

    /**
     * 是否
     * @return
     */
    List<Map<String, String>> getYesOrNo();

    /**
     * 设备类型
     * @return
     */
    List<Map<String, String>> getMachineType();

    /**
     * 设备状态
     * @return
     */
    List<Map<String, String>> getMachineStatus();

    /**
     * 用户账号类型
     * @return
     */
    List<Map<String, String>> getUserType();

    /**
     * 运营后台用户类型
     * @return
     */
    List<Map<String, String>> getOperationUserType();

    /**
     * 学校性质类型
     * @return
     */
    List<Map<String, String>> getSchoolNature();

    /**
     * 学校学段类型
     * @return
     */
    List<Map<String, String>> getSchoolStage();

    /**
     * 合同类型
     * @return
     */
    List<Map<String, String>> getContractType();

    /**
     * 平台类型
     * @return
     */
    List<Map<String, String>> getPlatFormType();

    /**
     * Gathers the option lists into one String-keyed map; each value has the same shape as a
     * single getter's result.
     */
    Map<String, List<Map<String, String>>> initGlobalEnum();
}
