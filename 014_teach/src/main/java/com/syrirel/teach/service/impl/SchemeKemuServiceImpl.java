/*
 * Reads and replaces the kemu rows attached to schemes. The read loads a few columns for many
 * schemes in one query and groups them by scheme. The update soft-deletes every live row of one
 * scheme and then inserts one row per requested code, taking names from the supplied VO. Scheme
 * IDs are stored as strings, so Long IDs are turned into strings with String.valueOf on the way in
 * and back into Longs with Long.valueOf on the way out.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeKemuBizMapper;
import com.syrirel.teach.repository.model.auto.SchemeKemuExample;
import com.syrirel.teach.repository.model.biz.SchemeKemuBiz;
import com.syrirel.teach.service.ISchemeKemuService;
import com.syrirel.teach.service.UserInfoService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SchemeKemuServiceImpl implements ISchemeKemuService {

    @Autowired
    private SchemeKemuBizMapper schemeKemuBizMapper;
    @Autowired
    private UserInfoService userInfoService;


    @Override
    public Map<Long, List<SchemeKemuBiz>> listSchemeKemuBizBySchemeIds(List<Long> schemeIds) {
        // A null or empty list returns an empty map and runs no query.
        if (CollectionUtils.isEmpty(schemeIds)) {
            return new HashMap<>();
        }

        SchemeKemuExample schemeKemuExample = new SchemeKemuExample();
        SchemeKemuExample.Criteria criteria = schemeKemuExample.createCriteria();
        // The Long IDs are matched as strings, and soft-deleted rows are excluded.
        criteria.andSchemeIdIn(schemeIds.stream().map(String::valueOf).collect(Collectors.toList()))
                .andDelFlagEqualTo(false);
        schemeKemuExample.setOrderByClause("id asc");

        // Only id, scheme_id, kemu_code and kemu_name are selected, so the other fields of the
        // returned objects are left unset.
        List<SchemeKemuBiz> schemeKemuBizs = schemeKemuBizMapper.listSchemeKemuWithCustomColume(schemeKemuExample, Arrays.asList("id", "scheme_id", "kemu_code", "kemu_name"));

        // The LinkedHashMap keeps schemes in order of their first row under "id asc", and each
        // list stays in id order. Example: rows id 1 (scheme 7), id 2 (scheme 3) and id 3 (scheme
        // 7) give {7=[1,3], 3=[2]}. A scheme with no live rows has no key in the map.
        return schemeKemuBizs.stream()
                .collect(Collectors.groupingBy(k -> Long.valueOf(k.getSchemeId()), LinkedHashMap::new, Collectors.toList()));

    }

    @Override
    public RestResponse updateSchemeKemu(List<String> kemuList, Long schemeId, SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO) {
        // An empty list is rejected before anything is changed, so this path never leaves a scheme
        // with all its rows deleted and none inserted.
        if (CollectionUtils.isEmpty(kemuList)) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_KEMU_UPDATE_EMPTY);
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        // 将schemeId所有的科目进行删除
        SchemeKemuExample schemeKemuExample = new SchemeKemuExample();
        SchemeKemuExample.Criteria criteria = schemeKemuExample.createCriteria();
        criteria.andSchemeIdEqualTo(String.valueOf(schemeId))
                .andDelFlagEqualTo(false);
        // Only the ids are loaded. updateByPrimaryKeySelective then writes just the fields set in
        // the loop (flag, modified time, updater), and every other column keeps its value.
        List<SchemeKemuBiz> schemeKemuBizs = schemeKemuBizMapper.listSchemeKemuWithCustomColume(schemeKemuExample, Collections.singletonList("id"));
        for (SchemeKemuBiz schemeKemuBiz : schemeKemuBizs) {
            schemeKemuBiz.setGmtModified(new Date());
            schemeKemuBiz.setUpdateName(userInfo.getName());
            schemeKemuBiz.setUpdateUser(userInfo.getUserId());
            schemeKemuBiz.setDelFlag(true);
            int update = schemeKemuBizMapper.updateByPrimaryKeySelective(schemeKemuBiz);
            // A zero count stops the loop and returns a failure. This method does not restore the
            // rows already flagged earlier in the loop.
            if (update == 0) {
                log.error("训考科目更新失败，请求：{}", JSONObject.toJSONString(schemeKemuBiz));
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_KEMU_UPDATE_FAIL);
            }
        }

        // 重新插入科目
        Map<String, String> kemuMap = sectionGradeSubjectExamTypeVO.getKemus().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.KemusDTO::getKemuCode, SectionGradeSubjectExamTypeVO.KemusDTO::getKemuName));
        // Names come from a code-to-name map built from the VO's kemus. A requested code missing
        // from that map is stored with a null name. A code repeated in the VO makes
        // Collectors.toMap throw IllegalStateException before any insert runs.
        for (String kemu : kemuList) {
            SchemeKemuBiz schemeKemuBiz = new SchemeKemuBiz();
            schemeKemuBiz.setSchemeId(String.valueOf(schemeId));
            schemeKemuBiz.setKemuCode(kemu);
            schemeKemuBiz.setKemuName(kemuMap.get(kemu));
            schemeKemuBiz.setGmtCreate(new Date());
            schemeKemuBiz.setCreateUser(userInfo.getUserId());
            schemeKemuBiz.setCreateName(userInfo.getName());
            schemeKemuBiz.setGmtModified(new Date());
            schemeKemuBiz.setUpdateUser(userInfo.getUserId());
            schemeKemuBiz.setUpdateName(userInfo.getName());
            schemeKemuBiz.setDelFlag(false);

            // A failed insert returns at once. The old rows stay deleted, and only the codes
            // before this one have been inserted.
            int insert = schemeKemuBizMapper.insert(schemeKemuBiz);
            if (insert == 0) {
                log.error("训考科目插入失败，请求：{}", JSONObject.toJSONString(schemeKemuBiz));
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_KEMU_UPDATE_FAIL);
            }
        }

        return RestResponse.success("");
    }
}
