/*
 * Builds section-to-kemu-to-subject trees of SectionGradeSubjectExamTypeVO from the kemu table and
 * the kemu-subject link table. listKemuBiz covers every kemu and takes subject names from a map
 * the caller passes in. listUserKemu narrows the tree to kemus linked to subjects the user teaches
 * at the current school. It expands kemus listed as comprehensive in CommonProperties to all of
 * their subjects and reads subject names from a Redis hash. listKemuSubjectBizByKemuCode returns
 * the link rows of a single kemu. Kemu and subject codes are stored as strings, and subject codes
 * are turned into Long only to look up names.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.KemuMapperBiz;
import com.syrirel.teach.repository.mapper.biz.KemuSubjectMapperBizMapper;
import com.syrirel.teach.repository.model.auto.KemuExample;
import com.syrirel.teach.repository.model.auto.KemuSubjectExample;
import com.syrirel.teach.repository.model.biz.KemuBiz;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;
import com.syrirel.teach.service.KemuService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class KemuServiceImpl implements KemuService {

    private static final Logger log = LoggerFactory.getLogger(KemuServiceImpl.class);

    @Autowired
    private KemuMapperBiz kemuMapperBiz;

    @Autowired
    private KemuSubjectMapperBizMapper kemuSubjectMapperBiz;

    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private CommonProperties commonProperties;

    /**
     * 获取Kemu信息
     */
    @Override
    public List<SectionGradeSubjectExamTypeVO> listKemuBiz(Map<Long, String> subjectMap) {
        //查询所有科目
        List<KemuBiz> kemuBizs = kemuMapperBiz.selectByExample(new KemuExample());
        // With no kemus at all, an empty list is returned before the link table is queried.
        if(kemuBizs.size() == 0){
            return new ArrayList<>();
        }
        //分学段，获取科目
        Map<String, List<KemuBiz>> xueduanCodeMap = kemuBizs.stream().collect(Collectors.groupingBy(KemuBiz::getXueduanCode));
        //组装科目查询请求
        KemuSubjectExample kemuSubjectExample = new KemuSubjectExample();
        KemuSubjectExample.Criteria criteria = kemuSubjectExample.createCriteria();
        criteria.andKemuCodeIn(kemuBizs.stream().map(KemuBiz::getKemuCode).collect(Collectors.toList()));
        //查询所有的学科
        List<KemuSubjectBiz> kemuSubjectBizs = kemuSubjectMapperBiz.selectByExample(kemuSubjectExample);
        //按科目分组的学科列表
        Map<String, List<KemuSubjectBiz>> kemuCodeSubjectsMap  = kemuSubjectBizs.stream().collect(Collectors.groupingBy(KemuSubjectBiz::getKemuCode));
        //创建返回对象
        List<SectionGradeSubjectExamTypeVO>  sectionGradeSubjectExamTypeVOs = new ArrayList<>();
        // Each kemu's subjects come from the link rows with its code, and a kemu without links
        // gets an empty list rather than null. A subject name is null when subjectMap has no entry
        // for it. Long.valueOf requires every subject code to be numeric.
        xueduanCodeMap.forEach((k, v) ->
                sectionGradeSubjectExamTypeVOs.add(SectionGradeSubjectExamTypeVO.builder()
                        .xueduanCode(k)
                        .kemus(v.stream().map(kemuBiz -> SectionGradeSubjectExamTypeVO.KemusDTO.builder()
                                .kemuCode(kemuBiz.getKemuCode())
                                .kemuName(kemuBiz.getKemuName())
                                .subjects(Optional.ofNullable(kemuCodeSubjectsMap.get(kemuBiz.getKemuCode())).map(kemuSubjectBizs1 ->
                                        kemuSubjectBizs1.stream().map(kemuSubjectBiz ->
                                            SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO
                                                    .builder()
                                                    .subjectCode(kemuSubjectBiz.getSubjectCode())
                                                    .subjectName(subjectMap.get(Long.valueOf(kemuSubjectBiz.getSubjectCode())))
                                                    .build()).collect(Collectors.toList())).orElse(new ArrayList<>())).build()).collect(Collectors.toList())).build()));
        return sectionGradeSubjectExamTypeVOs;
    }

    /**
     * Returns only kemus reachable from the subjects the user teaches at the selected school,
     * grouped by section.
     */
    @Override
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> listUserKemu(UserInfoVO userInfoVO) {
        // A null user is answered with an empty success rather than an error.
        if(userInfoVO == null){
            return RestResponse.success(new ArrayList<>());
        }
        List<UserInfoVO.UserSchoolDTO> userSchoolList = userInfoVO.getUserSchoolList();
        UserInfoVO.UserSchoolDTO userSchoolDTO = null;
        // Finds the school entry matching the user's current schoolId; if several match, the last
        // one is used.
        for(UserInfoVO.UserSchoolDTO schoolDTO:userSchoolList){
            if(userInfoVO.getSchoolId().equals(schoolDTO.getSchoolId())){
                userSchoolDTO = schoolDTO;
            }
        }
        // Having no entry for the current school is an error, while having no subjects later is an
        // empty success.
        if(userSchoolDTO == null){
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SCHOOL_NOT_SELECT);
        }
        if(CollectionUtils.isEmpty(userSchoolDTO.getTeachInfos())){
            log.error("用户任教信息为空：{}",JSONObject.toJSONString(userSchoolDTO));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_USER_TEACHINFO_EMPTY);
        }
        //获取用户任教科目
        Set<UserInfoVO.UserSchoolDTO.TeachInfo.SubjectsDTO> subjects = new HashSet <>();
        // Teach infos whose subject list is null are skipped; the rest are merged into one set.
        for(UserInfoVO.UserSchoolDTO.TeachInfo teachInfo : userSchoolDTO.getTeachInfos()){
            Optional.ofNullable(teachInfo.getSubjects()).ifPresent(subjects::addAll);
        }
        if(CollectionUtils.isEmpty(subjects)){
            log.warn("用户学科信息为空：{}",JSONObject.toJSONString(userSchoolDTO));
            return RestResponse.success(new ArrayList<>());
        }
        KemuSubjectExample kemuSubjectExample = new KemuSubjectExample();
        KemuSubjectExample.Criteria criteria = kemuSubjectExample.createCriteria();
        // Subject codes are converted to strings to compare with the string subject_code column.
        List<String> subjectCodes = subjects.stream().map(subjectsDTO -> String.valueOf(subjectsDTO.getSubjectCode())).collect(Collectors.toList());
        criteria.andSubjectCodeIn(subjectCodes);
        List<KemuSubjectBiz> kemuSubjectBizs = kemuSubjectMapperBiz.selectByExample(kemuSubjectExample);
        if(CollectionUtils.isEmpty(kemuSubjectBizs)){
            log.warn("用户学科列表对应科目为空，学科：{}",JSONObject.toJSONString(subjectCodes));
            return RestResponse.success(new ArrayList<>());
        }
        // Groups the user's own link rows by kemu; non-comprehensive kemus list only these
        // subjects.
        Map<String, List<KemuSubjectBiz>> kemuSubjectMap = kemuSubjectBizs
                .stream().collect(Collectors.groupingBy(KemuSubjectBiz::getKemuCode));
        //判断是否有综合科目
        boolean match = kemuSubjectBizs.stream().anyMatch(kemuSubjectBiz -> commonProperties.comprehensiveKemus().contains(kemuSubjectBiz.getKemuCode()));
        Map<String, List<KemuSubjectBiz>> comprehensiveKemuMap = new HashMap<>();
        if(match){
            //查询综合科目对应的子科目
            KemuSubjectExample kemuSubjectExample2 = new KemuSubjectExample();
            KemuSubjectExample.Criteria criteria2 = kemuSubjectExample2.createCriteria();
            criteria2.andKemuCodeIn(commonProperties.comprehensiveKemus());
            List<KemuSubjectBiz> comprehensiveKemus = kemuSubjectMapperBiz.selectByExample(kemuSubjectExample2);
            comprehensiveKemuMap.putAll(comprehensiveKemus.stream().collect(Collectors.groupingBy(KemuSubjectBiz::getKemuCode)));
        }
        //从redis取学科科目缓存
        Map<Long, String> subjectMap = redisTemplate.opsForHash().entries(CacheEnum.ALL_SUBJECT_MAP.getKey());
        KemuExample kemuExample = new KemuExample();
        KemuExample.Criteria kemuExampleCriteria = kemuExample.createCriteria();
        // Duplicate kemu codes are removed through a set before building the IN list, so each kemu
        // is queried once.
        kemuExampleCriteria.andKemuCodeIn(new ArrayList<>(kemuSubjectBizs.stream().map(KemuSubjectBiz::getKemuCode).collect(Collectors.toSet())));
        List<KemuBiz> kemuBizs = kemuMapperBiz.selectByExample(kemuExample);
        Map<String, List<KemuBiz>> xueduanKemusMap = kemuBizs.stream().collect(Collectors.groupingBy(KemuBiz::getXueduanCode));
        List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = new ArrayList < >();
        xueduanKemusMap.forEach((k, v) -> sectionGradeSubjectExamTypeVOs.add(SectionGradeSubjectExamTypeVO.builder()
                .xueduanCode(k)
                .kemus(v.stream().map(kemuBiz -> {
                    SectionGradeSubjectExamTypeVO.KemusDTO kemusDTO = SectionGradeSubjectExamTypeVO.KemusDTO.builder()
                            .kemuCode(kemuBiz.getKemuCode())
                            .kemuName(kemuBiz.getKemuName()).build();
                    // A comprehensive kemu can reach this branch only when match was true, because
                    // kemuBizs holds only codes taken from kemuSubjectBizs. Its entry in
                    // comprehensiveKemuMap therefore exists, since the kemu has at least one link
                    // row.
                    if(commonProperties.comprehensiveKemus().contains(kemuBiz.getKemuCode())){
                        kemusDTO.setSubjects(comprehensiveKemuMap.get(kemuBiz.getKemuCode()).stream().map(kemuSubjectBiz ->
                                SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.builder()
                                        .subjectCode(kemuSubjectBiz.getSubjectCode())
                                        .subjectName(subjectMap.get(Long.valueOf(kemuSubjectBiz.getSubjectCode())))
                                        .build()).collect(Collectors.toList()));
                    }else{
                        // Non-comprehensive kemus list only the subjects the user actually
                        // teaches, or an empty list.
                        kemusDTO.setSubjects(Optional.ofNullable(kemuSubjectMap.get(kemuBiz.getKemuCode())).map(kemuSubjectBizs1 ->
                                kemuSubjectBizs1.stream().map(kemuSubjectBiz ->
                                        SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.builder()
                                                .subjectCode(kemuSubjectBiz.getSubjectCode())
                                                .subjectName(subjectMap.get(Long.valueOf(kemuSubjectBiz.getSubjectCode())))
                                                .build()).collect(Collectors.toList())).orElse(new ArrayList<>()));
                    }
                    return kemusDTO;
                }).collect(Collectors.toList())).build()));
        // The result is grouped by section, in HashMap order, as in listKemuBiz.
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    @Override
    public List<KemuSubjectBiz> listKemuSubjectBizByKemuCode(Long kemuCode) {
        // The numeric kemuCode is converted to a string to match the column. Rows come back
        // without any delete-flag filter or ordering.
        KemuSubjectExample kemuSubjectExample = new KemuSubjectExample();
        KemuSubjectExample.Criteria criteria = kemuSubjectExample.createCriteria();
        criteria.andKemuCodeEqualTo(String.valueOf(kemuCode));
        return kemuSubjectMapperBiz.selectByExample(kemuSubjectExample);
    }
}
