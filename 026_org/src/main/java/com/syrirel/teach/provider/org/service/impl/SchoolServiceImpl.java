/*
 * Manages school organisations: paged and unpaged lookups, create, update and delete, an Excel
 * template, import and export, and lookup maps keyed by name strings for resolving imported rows.
 * Most list paths first pass the caller's business line and school ids through getQuerySchoolIds,
 * write the narrowed ids back into the query DTO, then let QueryAnalysis turn that DTO into a
 * MyBatis-Plus wrapper. Single-school writes go through persist, which runs checkError before
 * inserting or updating. They are followed by business-line mapping rows and, for the TIKU line, a
 * sync message. Class, stage, grade and area data come from sibling services and are joined in
 * memory by school id or area code.
 */
package com.syrirel.teach.provider.org.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.handler.WriteHandler;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.BusinessGradeEnum;
import com.syrirel.teach.common.enums.BusinessLineEnum;
import com.syrirel.teach.common.enums.ClassesTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.enums.GradeEnum;
import com.syrirel.teach.common.enums.StageEnum;
import com.syrirel.teach.common.enums.SyncTiKuDataEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.util.SnowFlakeUtil;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.service.ImportTaskService;
import com.syrirel.teach.provider.org.enums.OrgErrorCodeEnum;
import com.syrirel.teach.provider.org.excel.handler.SchoolWriteHandler;
import com.syrirel.teach.provider.org.excel.listener.SchoolReadListener;
import com.syrirel.teach.provider.org.mapper.SchoolMapper;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.dto.ClassQueryDto;
import com.syrirel.teach.provider.org.model.dto.HandleStageDto;
import com.syrirel.teach.provider.org.model.dto.ListBusinessSchoolQueryDto;
import com.syrirel.teach.provider.org.model.dto.SchoolDto;
import com.syrirel.teach.provider.org.model.dto.SchoolQueryDto;
import com.syrirel.teach.provider.org.model.dto.SchoolSceneFileDto;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfo;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.entity.OrgBusinessLineMapping;
import com.syrirel.teach.provider.org.model.entity.OrgMappingInfo;
import com.syrirel.teach.provider.org.model.entity.School;
import com.syrirel.teach.provider.org.model.entity.SchoolSceneFile;
import com.syrirel.teach.provider.org.model.excel.SchoolExport;
import com.syrirel.teach.provider.org.model.excel.SchoolImport;
import com.syrirel.teach.provider.org.model.vo.BusinessSchoolGradeVo;
import com.syrirel.teach.provider.org.model.vo.ClassVo;
import com.syrirel.teach.provider.org.model.vo.ListBusinessSchoolVo;
import com.syrirel.teach.provider.org.model.vo.LoginVo;
import com.syrirel.teach.provider.org.model.vo.SchoolVo;
import com.syrirel.teach.provider.org.service.ClassCourseInfoService;
import com.syrirel.teach.provider.org.service.ClassInfoService;
import com.syrirel.teach.provider.org.service.OrgBusinessLineMappingService;
import com.syrirel.teach.provider.org.service.OrgMappingService;
import com.syrirel.teach.provider.org.service.SchoolSceneFileService;
import com.syrirel.teach.provider.org.service.SchoolService;
import com.syrirel.teach.provider.org.service.SyncTiKuOrgMqService;
import com.syrirel.teach.provider.system.mapper.StageGradeMapper;
import com.syrirel.teach.provider.system.model.dto.edu.StageRelationQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.CommonEduInfo;
import com.syrirel.teach.provider.system.model.entity.edu.Session;
import com.syrirel.teach.provider.system.model.entity.edu.Stage;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;
import com.syrirel.teach.provider.system.service.AreaService;
import com.syrirel.teach.provider.system.service.SessionService;
import com.syrirel.teach.provider.system.service.StageGradeService;
import com.syrirel.teach.provider.system.service.StageService;
import com.syrirel.teach.provider.system.service.SubjectService;
import com.syrirel.teach.util.FieldNamedUtil;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.RequestUserUtils;
import com.syrirel.teach.util.date.DateUtils;
import com.syrirel.teach.util.enums.OrgTypeEnum;
import com.syrirel.teach.util.excel.ExcelUtil;
import com.syrirel.teach.util.message.ResultUtils;
import com.syrirel.teach.util.oss.AliYunOssUtil;
import com.syrirel.teach.util.redis.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SchoolServiceImpl extends BaseServiceImpl<SchoolMapper, School> implements SchoolService {
    private static final Logger log = LoggerFactory.getLogger(SchoolServiceImpl.class);

    /**
     * Used directly for mapper methods called only here: scene-file deletion, user counts per
     * school, the area-prefix search and the business-school join.
     */
    @Resource
    private SchoolMapper schoolMapper;

    @Resource
    private ResultUtils resultUtils;

    /**
     * Supplies the JWT header name read during upload and is also handed to the import listener.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Holds the cached login JSON looked up by token value in uploadFileImport.
     */
    @Resource
    private RedisUtil redisUtil;

    @Resource
    private SchoolSceneFileService schoolSceneFileService;

    @Resource
    private ClassInfoService classInfoService;

    @Resource
    private StageService stageService;

    @Resource
    private StageGradeService stageGradeService;

    /**
     * Used only for selectGradeList, which turns a stage id into its grade links in
     * validReduceStage.
     */
    @Resource
    private StageGradeMapper stageGradeMapper;

    @Resource
    private ImportTaskService importTaskService;

    @Resource
    private AliYunOssUtil aliYunOssUtil;

    @Resource
    private OrgMappingService orgMappingService;

    @Resource
    private SubjectService subjectService;

    @Resource
    private SessionService sessionService;

    @Resource
    private ClassCourseInfoService classCourseInfoService;

    @Resource
    private SyncTiKuOrgMqService syncTiKuOrgMqService;

    /**
     * Gives the requester's org id, which batchImport treats as the bureau that new and imported
     * schools are mapped under.
     */
    @Resource
    private RequestUserUtils requestUserUtils;


    @Resource
    private OrgBusinessLineMappingService orgBusinessLineMappingService;

    @Resource
    private AreaService areaService;

    /**
     * Pages schools and adds grade and class summaries and stage names to each row, plus the
     * region's full name for TIKU_BACK. Classes for all schools on the page are fetched in one
     * query and grouped in memory. A call therefore costs one class query plus at most one area
     * query, whatever the page size.
     */
    @Override
    public PageVo<SchoolVo> listWithClassesAndGrade(SchoolQueryDto queryDto) {
        // A null or empty result leaves the DTO's schoolIds unchanged; a non-empty one replaces
        // it, including the lone -1 produced when nothing matches.
        List<Long> ids =  getQuerySchoolIds(queryDto.getAscription(),queryDto.getSchoolIds());
        if(PubUtils.isNotNull(ids)){
            queryDto.setSchoolIds(ids);
        }
        QueryWrapper<School> queryWrapper = QueryAnalysis.getQueryWrapper(School.class, queryDto);
        queryWrapper.orderByDesc("created_time");
        PageVo<SchoolVo> list = super.list(queryWrapper, queryDto, SchoolVo.class);
        // Only ids of rows on this page are used, so the class query and the summaries cover
        // exactly the page being returned.
        List<Long> schoolIds = list.getRows().stream().map(BaseBriefVo::getId).collect(Collectors.toList());
        ClassQueryDto classQueryDto = new ClassQueryDto();
        classQueryDto.queryUnDelete();
        classQueryDto.setSchoolIds(schoolIds);
        // When the caller filters by classesType, summaries include only classes of that type;
        // schools without such classes still appear, with their grade and class fields left unset.
        if(queryDto.getClassesType() != null) {
            classQueryDto.setClassesType(queryDto.getClassesType());
        }
        List<ClassVo> classVoList = classInfoService.list(classQueryDto).getRows();
        //首先按照学校所属进行分组
        Map<Long, Map<Integer, List<ClassVo>>> schoolGroupBy = classVoList.stream()
                .collect(Collectors.groupingBy(ClassVo::getSchoolId, Collectors.groupingBy(ClassVo::getGradeId)));
        //遍历班级信息，展示年级/班级(教学班展示学科)
        Map<Long, ClassVo> schoolGradeMap = new HashMap<>();
        // ClassVo is reused here only as a carrier for two joined strings. Example: grade 1 with
        // classes A and B, plus grade 2 with teaching class C whose subjects are Math, gives the
        // grade string "<grade1>/<grade2>" and the class string "A,B/C(Math)". The i-th segment of
        // both strings belongs to the same grade because both lists are filled in one pass over
        // the grade map.
        for (Map.Entry<Long, Map<Integer, List<ClassVo>>> entry : schoolGroupBy.entrySet()) {
            Long schoolId = entry.getKey();
            Map<Integer, List<ClassVo>> classVos = entry.getValue();
            if (PubUtils.isNotNull(classVos)) {
                List<String> schoolGrade = new ArrayList<>();
                List<String> schoolClass = new ArrayList<>();
                for (Map.Entry<Integer, List<ClassVo>> gradeEntry : classVos.entrySet()) {
                    Integer gradeId = gradeEntry.getKey();
                    // Grade names come from GradeEnum.rankNameMap, keyed by the class's gradeId.
                    schoolGrade.add(GradeEnum.rankNameMap.get(gradeId));
                    // Only teaching classes that have subject names get the "(subjects)" suffix;
                    // every other class shows its bare name.
                    List<String> classNameList = gradeEntry.getValue().stream()
                            .map(item -> ClassesTypeEnum.TEACHING_CLASS.getCode().equals(item.getClassesType())
                                    && PubUtils.isNotNull(item.getSubjectNames()) ? item.getName() + "(" + item.getSubjectNames() + ")" : item.getName())
                            .collect(Collectors.toList());
                    String names = String.join(",", classNameList);
                    schoolClass.add(names);
                }
                ClassVo classVo = new ClassVo();
                classVo.setGradeName(String.join("/", schoolGrade));
                classVo.setName(String.join("/", schoolClass));
                schoolGradeMap.put(schoolId, classVo);
            }
        }

        // Starts empty and stays so unless the TIKU_BACK branch below replaces it.
        Map<String, String> areaInfoMap = new HashMap<>(4077);
        // Region names are resolved only for the TIKU_BACK business line and a non-empty page;
        // otherwise no row gets regionFullName.
        if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(queryDto.getAscription()) && list.getRows().size()>0){
            List<String> codes = new ArrayList<>();
            list.getRows().stream().forEach(s -> {
                if(PubUtils.isNotNull(s.getRegion())){
                    String[] regionCodes = s.getRegion().split(",");
                    // region holds comma-separated area codes and only the last one is looked up,
                    // e.g. "a,b,c" is looked up as "c".
                    String regionCode = regionCodes[regionCodes.length - 1];
                    codes.add(regionCode);
                }
            });
            // One batched IN query covers every collected code and reads only code and full name
            // of non-deleted areas.
            if(PubUtils.isNotNull(codes)){
                //获取区域名称
                List<AreaInfo> areaInfos = areaService.list(Wrappers.<AreaInfo>lambdaQuery()
                        .select(AreaInfo::getCode, AreaInfo::getFullName).eq(AreaInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                        .in(AreaInfo::getCode, codes));
                // The merge function keeps the first name when two area rows share a code; without
                // it Collectors.toMap throws IllegalStateException on the duplicate key.
                areaInfoMap = areaInfos.stream().collect(Collectors.toMap(AreaInfo::getCode, AreaInfo::getFullName, (k1, k2) -> k1));
            }
        }
        // Copied to an effectively final local because areaInfoMap is reassigned above and the
        // lambda below needs a final reference.
        Map<String, String> finalAreaInfoMap = areaInfoMap;
        list.getRows().forEach(school -> {
            // Schools without classes have no entry in schoolGradeMap, so their grade and class
            // fields stay unset.
            ClassVo classVo = schoolGradeMap.get(school.getId());
            if (PubUtils.isNotNull(classVo)) {
                school.setSchoolGrade(classVo.getGradeName());
                school.setSchoolClass(classVo.getName());
            }

            //学段内容逗号分隔
            if (PubUtils.isNotNull(school.getStageId())) {
                // stageId is a comma-separated list of numeric stage codes. Blank segments are
                // skipped and each code is mapped through StageEnum.map, e.g. "1,,3" yields the
                // names of stages 1 and 3 joined by a comma. A non-numeric segment makes
                // Integer.parseInt throw NumberFormatException.
                String[] stageIds = school.getStageId().split(",");
                List<String> stageNameList = new ArrayList<>();
                for (String stage : stageIds) {
                    if (PubUtils.isNotNull(stage)) {
                        stageNameList.add(StageEnum.map.get(Integer.parseInt(stage)));
                    }
                }
                school.setStageNames(stageNameList.stream().collect(Collectors.joining(",")));
            }

            //区域信息处理
            if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(queryDto.getAscription()) && PubUtils.isNotNull(school.getRegion())){
                // Uses the same last-code rule as the collection step, so the lookup key matches a
                // code that was queried.
                String[] regionCodes = school.getRegion().split(",");
                String regionCode = regionCodes[regionCodes.length - 1];
                if(finalAreaInfoMap.containsKey(regionCode)){
                    school.setRegionFullName(finalAreaInfoMap.get(regionCode));
                }
            }
        });

        return list;
    }

    /**
     * 根据业务线获取所属机构
     */
    @Override
    public List<Long> getQuerySchoolIds(String ascription, List<Long> schoolIds){
        // Without an ascription, the caller's ids are returned as given, possibly null. With one,
        // the result is the requested ids that are mapped to that business line, or every mapped
        // org when no ids were requested. A lone -1 is returned whenever that set is empty, so
        // callers that overwrite the filter only for a non-empty result still get a filter.
        // Example: ids [5,6] with mapped [6,9] gives [6]; ids [5] with mapped [6] gives [-1]; null
        // ids with mapped [6,9] gives [6,9].
        List<Long> ids = schoolIds;
        //根据业务线获取所属机构
        if(PubUtils.isNotNull(ascription)){
            // The requested ids are passed to the mapping lookup and are also intersected with its
            // result below.
            List<OrgBusinessLineMapping> mappingList = orgBusinessLineMappingService.getMappingByBusinessLine(ascription,schoolIds);
            List<Long> orgIds = mappingList.stream().map(OrgBusinessLineMapping::getOrgId).collect(Collectors.toList());
            if(PubUtils.isNotNull(orgIds)){
                if(PubUtils.isNotNull(schoolIds)){
                    // Keeps the caller's order and any duplicates; orgIds::contains scans the list
                    // once per requested id.
                    List<Long> andSchIds = schoolIds.stream().filter(orgIds::contains).collect(Collectors.toList());
                    if(PubUtils.isNotNull(andSchIds)){
                        ids = andSchIds;
                    }
                    else{
                        ids = Arrays.asList(-1L);
                    }
                }
                else{
                    ids = orgIds;
                }

            }
            else{
                ids = Arrays.asList(-1L);
            }
        }
        return ids;
    }

    /**
     * Entity page with neither business-line narrowing nor decoration, newest created_time first.
     */
    @Override
    public PageVo<School> list(SchoolQueryDto queryDto) {
        QueryWrapper<School> queryWrapper = QueryAnalysis.getQueryWrapper(School.class, queryDto);
        queryWrapper.orderByDesc("created_time");
        return super.list(queryWrapper, queryDto);
    }

    /**
     * Creates a school in one transaction. rollbackOn = Exception.class makes checked exceptions
     * roll back too, so scene files, the school row and both mapping rows are discarded together
     * if a later step throws.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(SchoolDto schoolDto, Long bureauOrgId) {
        // A snowflake id is drawn on every call but is used only when the DTO arrives without an
        // id; the final id also becomes the school code.
        Long id = PubUtils.snowFlakeId();
        if(PubUtils.isNull(schoolDto.getId())){
            schoolDto.setId(id);
        }
        String isVirtualSchool = schoolDto.getIsVirtualSchool();
        // A missing isVirtualSchool defaults to the 是 value of TRUE_FALSE.
        if(PubUtils.isNull(isVirtualSchool)){
            schoolDto.setIsVirtualSchool(GlobalEnum.TRUE_FALSE.是.getValue());
        }

        schoolDto.setCode(schoolDto.getId().toString());
        List<SchoolSceneFileDto> scenes = schoolDto.getScenes();
        List<SchoolSceneFile> sceneFiles = new ArrayList<>();
        // Scene files are written before the school row, each carrying the school id; a null or
        // empty scenes list writes nothing.
        if (scenes != null && scenes.size() > 0) {
            scenes.forEach(item -> {
                item.setSchoolId(schoolDto.getId());
                SchoolSceneFile schoolSceneFile = new SchoolSceneFile();
                CglibUtil.copy(item, schoolSceneFile);
                sceneFiles.add(schoolSceneFile);
            });
            schoolSceneFileService.saveBatch(sceneFiles);
        }

        // Forced to SCHOOL before persist, so checkError's campus branch never applies on this
        // path.
        schoolDto.setType(GlobalEnum.SCHOOL_TYPE.SCHOOL);
        // 保存学校信息
        Boolean success = persist(schoolDto, ActionTypeEnum.ADD);

        //新建学校与教育局的映射
        if(success && bureauOrgId > 0) {
            // The bureau-to-school mapping is created only when the insert reported success and
            // bureauOrgId is positive; 0 or less skips it.
            OrgMappingInfo orgMappingInfo = OrgMappingServiceImpl.newBureauAndSchoolOrgMapping(bureauOrgId, schoolDto.getId());
            orgMappingService.save(orgMappingInfo);
        }

        //保存业务线与组织机构之间的映射关系
        updateOrgLineMapping(schoolDto.getId(),schoolDto.getAscription(),bureauOrgId);

        // 业务线-中控台同步
        if (success && PubUtils.isNotNull(schoolDto.getAscription()) && BusinessLineEnum.TIKU.getCode().toString().equals(schoolDto.getAscription())) {
            // For the TIKU line only, one sync message carries this school's id with the UPDATE
            // action code.
            List<Long> ids = new ArrayList<>();
            ids.add(schoolDto.getId());
            syncTiKuOrgMqService.sendSyncMessage(SyncTiKuDataEnum.SYNC_DATA_TYPE.SCHOOL.getValue(), ActionTypeEnum.UPDATE.getCode(), ids);
        }
        return success;
    }

    /**
     * Builds a business-line mapping that places the school under the fixed ZKHY parent org with
     * parent type ZKHY, and stamps "admin" and the current time on both create and update audit
     * fields. businessLine must be a numeric string, or Integer.valueOf throws
     * NumberFormatException.
     */
    private OrgBusinessLineMapping covertOrgLineMapping(Long orgId, String businessLine, Long bureauOrgId){
        Long parentOrgId = OrgMappingServiceImpl.ZKHY_ORG_ID;
        Integer parentOrgType = OrgTypeEnum.ZKHY.getCode();
        OrgBusinessLineMapping orgBusinessLineMapping = new OrgBusinessLineMapping();
        orgBusinessLineMapping.setOrgId(orgId);
        orgBusinessLineMapping.setOrgType(OrgTypeEnum.SCHOOL.getCode());
        orgBusinessLineMapping.setBusinessLine(Integer.valueOf(businessLine));
        orgBusinessLineMapping.setParentOrgId(parentOrgId);
        orgBusinessLineMapping.setParentOrgType(parentOrgType);
        orgBusinessLineMapping.setCreateBy("admin");
        orgBusinessLineMapping.setCreateTime(new Date());
        orgBusinessLineMapping.setDeleteFlag(false);
        orgBusinessLineMapping.setUpdateBy("admin");
        orgBusinessLineMapping.setUpdateTime(new Date());
        return orgBusinessLineMapping;
    }

    /**
     * 保存机构-业务线信息
     */
    private boolean updateOrgLineMapping(Long orgId, String businessLine, Long bureauOrgId){
        // Returns false without writing when PubUtils.isNull judges the business line absent.
        // Otherwise it inserts one mapping row without looking for an existing one; update
        // performs that lookup itself before calling here.
        if(PubUtils.isNull(businessLine)){
            return false;
        }
        return orgBusinessLineMappingService.save(covertOrgLineMapping(orgId,businessLine, bureauOrgId));
    }

    /**
     * Updates a school in one transaction; a null id fails Assert.notNull with
     * IllegalArgumentException before anything is written.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(SchoolDto schoolDto, Long bureauOrgId) {
        Assert.notNull(schoolDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.getMsg());
        List<SchoolSceneFileDto> scenes = schoolDto.getScenes();
        List<SchoolSceneFile> sceneFiles = new ArrayList<>();
        // Scene files are replaced only when the DTO carries a non-empty list: the school's
        // current files are deleted, then the new set is inserted. A null or empty list leaves
        // stored files untouched.
        if (scenes != null && scenes.size() > 0) {
            scenes.forEach(item -> {
                item.setSchoolId(schoolDto.getId());
                SchoolSceneFile schoolSceneFile = new SchoolSceneFile();
                CglibUtil.copy(item, schoolSceneFile);
                sceneFiles.add(schoolSceneFile);
            });
            schoolMapper.delSceneFile(schoolDto.getId());
            schoolSceneFileService.saveBatch(sceneFiles);
        }
        // persist validates name uniqueness, then loads the stored row and overlays the DTO's
        // properties on it before updateById.
        Boolean boo = persist(schoolDto, ActionTypeEnum.UPDATE);

        if(PubUtils.isNotNull(schoolDto.getAscription())){
            // A business-line mapping is added only when no live mapping exists for this school
            // and line, so repeated updates do not stack mapping rows.
            LambdaQueryWrapper<OrgBusinessLineMapping> queryWrapper = Wrappers.<OrgBusinessLineMapping>lambdaQuery()
                    .eq(OrgBusinessLineMapping::getDeleteFlag,GlobalEnum.DEL_FLAG.正常.getValue())
                    .eq(OrgBusinessLineMapping::getOrgId,schoolDto.getId())
                    .eq(OrgBusinessLineMapping::getBusinessLine, Integer.valueOf(schoolDto.getAscription()));
            OrgBusinessLineMapping orgBusinessLineMapping = orgBusinessLineMappingService.getOne(queryWrapper);
            if(PubUtils.isNull(orgBusinessLineMapping)){
                updateOrgLineMapping(schoolDto.getId(),schoolDto.getAscription(),bureauOrgId);
            }
        }

        // 业务线-中控台同步
        if (boo && PubUtils.isNotNull(schoolDto.getAscription()) && BusinessLineEnum.TIKU.getCode().toString().equals(schoolDto.getAscription())) {
            // The TIKU sync is sent only when the update reported success.
            List<Long> ids = new ArrayList<>();
            ids.add(schoolDto.getId());
            syncTiKuOrgMqService.sendSyncMessage(SyncTiKuDataEnum.SYNC_DATA_TYPE.SCHOOL.getValue(), ActionTypeEnum.UPDATE.getCode(), ids);
        }
        return boo;
    }

    /**
     * Refuses to delete a school for which the class query returns any class; the
     * BusinessException is thrown inside the transaction, so nothing is removed.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean delete(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        ClassQueryDto classQueryDto = new ClassQueryDto();
        classQueryDto.setSchoolId(id);
        List<ClassVo> classVos = classInfoService.list(classQueryDto).getRows();
        if(classVos.size() > 0) {
            throw new BusinessException(OrgErrorCodeEnum.SCHOOL_GRADE_CLASS_EXISTED);
        }
        // Loaded before removal so its ascription is still available afterwards to decide on the
        // sync message.
        School school = super.getById(id);
        Boolean boo = removeById(id);
        // 业务线-中控台同步
        if (boo && PubUtils.isNotNull(school.getAscription()) && BusinessLineEnum.TIKU.getCode().toString().equals(school.getAscription())) {
            // The TIKU sync on this path uses the DELETE action code.
            List<Long> ids = new ArrayList<>();
            ids.add(id);
            syncTiKuOrgMqService.sendSyncMessage(SyncTiKuDataEnum.SYNC_DATA_TYPE.SCHOOL.getValue(), ActionTypeEnum.DELETE.getCode(), ids);
        }
        return boo;
    }

    /**
     * Deletes several schools, skipping each one that still has users and reporting it by its
     * 1-based position in the input array. Example: ids [3,4,5], where school 4 has two users,
     * gives one error for position 2, removes 3 and 5, and reports 2 successes out of 3.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public HandleResultVo deleteByBatch(Long[] ids) {
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        ActionTypeEnum actionType = ActionTypeEnum.DELETE;
        //1、获取要删除的学校信息
        List<Long> idList = PubUtils.asList(ids);
        //2、根据学校id去查询 学校与用户 是否有关联关系的
        Map<Long, Long> userCounts = getUserCountBySchools(idList);

        // resultUtils builds each error message from the action type, the row position and the
        // SCHOOL_USER_RELATION text.
        List<String> errorList = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            // When no school has users the map is empty and idList is left whole.
            if (!userCounts.isEmpty()) {
                Long userCount = userCounts.getOrDefault(ids[i], 0L);
                if (userCount > 0) {
                    errorList.add(resultUtils.getErrMsg(actionType,i+1, OrgErrorCodeEnum.SCHOOL_USER_RELATION.getMsg()));
                    // ids[i] is a Long, so List.remove(Object) removes by value, not by index.
                    idList.remove(ids[i]);
                }
            }
        }

        // removeByIds runs only when at least one school is left to delete.
        if (!idList.isEmpty()) {
            removeByIds(idList);
        }
        //删除场景文件
        schoolMapper.delSceneFileBySchoolIds(idList);
        // The total count is the input length; the success count is that length minus the blocked
        // schools.
        HandleResultVo handleResultVo = new HandleResultVo();
        handleResultVo.setTotalCount(ids.length);
        return resultUtils.getResult(actionType, handleResultVo, ids.length - errorList.size(), errorList);
    }

    /**
     * Same lookup as getNativeById, including its exceptions, followed by a property copy into
     * SchoolVo.
     */
    @Override
    public SchoolVo getById(Long id) {
        return convert(getNativeById(id));
    }

    @Override
    public School getNativeById(Long id) {
        // A null id fails the Assert and an unknown id throws SCHOOL_NOT_EXISTED, so callers never
        // receive null.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        School school = super.getById(id);
        if (null == school) {
            throw new BusinessException(OrgErrorCodeEnum.SCHOOL_NOT_EXISTED);
        }
        return school;
    }

    /**
     * Finds schools by area code prefix. getAreaLevel decides how many leading characters identify
     * the area, e.g. "330100" gives level 4 and prefix "3301". The mapper then receives the code,
     * the prefix, the level, the name filter and the normal delete flag. A null code sends level 0
     * and a null prefix.
     */
    @Override
    public List<SchoolVo> schoolListByAreaId(SchoolQueryDto query) {
        String areaCode = query.getAreaCode();
        int level = getAreaLevel(areaCode);
        Map<String, Object> param = new HashMap<>();
        param.put("areaCode", areaCode);
        param.put("ad", areaCode == null ? null : areaCode.substring(0, level)); //按区域等级截取区域编码前缀
        param.put("level", level);
        param.put("name", query.getName());
        param.put("delFlag", GlobalEnum.DEL_FLAG.正常.getValue());
        return schoolMapper.getSchoolByAreaId(param).stream().map(schoolVo -> schoolVo).collect(Collectors.toList());
    }

    /**
     * Inserts the given entity directly through its ActiveRecord insert, bypassing persist's
     * checks, and returns the same instance.
     */
    @Override
    public School importData(School school) {
        school.insert();
        return school;
    }

    /**
     * Writes one import batch in a single transaction. schoolImportMap maps each school name to
     * its stage codes. schoolMap maps names of existing schools to their ids and gains the ids of
     * new schools, so class and class-course rows can find their school by name afterwards.
     * orgBusinessLineMap holds existing mappings keyed "ascription-schoolId".
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public void batchImport(Map<String, Set<String>> schoolImportMap, Map<String, Long> schoolMap, List<ClassDto> classImportList, List<ClassDto> classCourseInfoSaveList, Map<String, SchoolImport> nameSchoolInfoMap, String ascription, HttpServletRequest request, Map<String, Long> orgBusinessLineMap) {
        List<School> schoolUpdateList = new ArrayList<>();

        List<Long> syncSchIds = new ArrayList<>();
        // When the requester has an org id, the school ids it already maps as a bureau are loaded,
        // so existing schools are not mapped twice.
        Long userOrgId = requestUserUtils.getOrgId(request);
        List<OrgMappingInfo> orgMappingInfoSaveList = new ArrayList<>();
        List<OrgBusinessLineMapping> orgBusinessLineMappingSaveList = new ArrayList<>();
        List<Long> existSchId = new ArrayList<>();
        if(PubUtils.isNotNull(userOrgId)){
            List<OrgMappingInfo> existOrgMappingInfos = orgMappingService.list(Wrappers.<OrgMappingInfo>lambdaQuery().eq(OrgMappingInfo::getDeleteFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                    .eq(OrgMappingInfo::getParentOrgId,userOrgId)
                    .eq(OrgMappingInfo::getParentOrgType,OrgTypeEnum.BUREAU.getCode())
                    .eq(OrgMappingInfo::getChildOrgType,OrgTypeEnum.SCHOOL.getCode()));
            existSchId = existOrgMappingInfos.stream().map(OrgMappingInfo::getChildOrgId).collect(Collectors.toList());
        }

        for (Map.Entry<String, Set<String>> entry : schoolImportMap.entrySet()) {
            String schoolName = entry.getKey();
            List<String> stageList = new ArrayList<>(entry.getValue());
            //对学段排序，按学段编码从小到大排列后存储，多学段时，按逗号隔开
            Collections.sort(stageList);
            String stageIds = stageList.stream().collect(Collectors.joining(","));
            Long schoolId = schoolMap.get(schoolName);
            // An existing school gets an entity carrying only its id and the new stage list, plus
            // alias, region and logo for TIKU_BACK; the stage list replaces the stored one rather
            // than merging with it.
            if (PubUtils.isNotNull(schoolId)) {
                School school = new School();
                school.setId(schoolId);
                school.setStageId(stageIds);
                //题库后台业务线时，需要将填入的字段更新到数据库中
                if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription) && nameSchoolInfoMap.containsKey(schoolName)){
                    SchoolImport sch = nameSchoolInfoMap.get(schoolName);
                    school.setAlias(sch.getAlias());
                    school.setRegion(sch.getRegion());
                    school.setLogoPath(sch.getLogoPath());
                }
                schoolUpdateList.add(school);
                if(PubUtils.isNotNull(userOrgId) && !existSchId.contains(schoolId)){
                    OrgMappingInfo orgMappingInfo = OrgMappingServiceImpl.newBureauAndSchoolOrgMapping(userOrgId, schoolId);
                    orgMappingInfoSaveList.add(orgMappingInfo);
                }
            } else {
                // A new school gets a fresh snowflake id, which is also its code, plus rank, type,
                // stages and the import's ascription.
                School school = new School();
                schoolId = SnowFlakeUtil.getId();
                school.setId(schoolId);
                school.setCode(schoolId.toString());
                school.setName(schoolName);
                school.setRankCode(GlobalEnum.AREA_RANK.SCHOOL.getCode());
                school.setType(GlobalEnum.SCHOOL_TYPE.SCHOOL);
                school.setStageId(stageIds);
                school.setAscription(ascription);
                //题库后台业务线时，需要将填入的字段更新到数据库中
                if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)&& nameSchoolInfoMap.containsKey(schoolName)){
                    SchoolImport sch = nameSchoolInfoMap.get(schoolName);
                    school.setAlias(sch.getAlias());
                    school.setRegion(sch.getRegion());
                    school.setLogoPath(sch.getLogoPath());
                }
                schoolUpdateList.add(school);
                //重新刷入学校信息集合
                schoolMap.put(schoolName, schoolId);
                // A new school is always mapped to the requester's bureau org when there is one,
                // since it cannot have a mapping yet.
                if(PubUtils.isNotNull(userOrgId)){
                    OrgMappingInfo orgMappingInfo = OrgMappingServiceImpl.newBureauAndSchoolOrgMapping(userOrgId, schoolId);
                    orgMappingInfoSaveList.add(orgMappingInfo);
                }
            }
            // Every school named in the file, new or existing, is collected for the TIKU sync.
            syncSchIds.add(schoolId);
            //业务线-机构映射
            if (PubUtils.isNotNull(ascription) && !orgBusinessLineMap.containsKey(ascription+"-"+schoolId)) {
               OrgBusinessLineMapping orgBusinessLineMapping = covertOrgLineMapping(schoolId, ascription, 0L);
               orgBusinessLineMappingSaveList.add(orgBusinessLineMapping);
            }
        }
        //入库
        Boolean result = super.saveOrUpdateBatch(schoolUpdateList);
        // Classes, class-course links and both kinds of mapping are written only after the school
        // batch returns true.
        if (result) {
            List<ClassInfo> classInfoList = new ArrayList<>();
            for (ClassDto classDto : classImportList) {
                // Each ClassDto must already carry its id, because the class code is that id as a
                // string; the school id and data id both come from the name lookup.
                ClassInfo classInfo = CglibUtil.copy(classDto, ClassInfo.class);
                Long schoolId = schoolMap.get(classDto.getSchoolName());
                classInfo.setSchoolId(schoolId);
                classInfo.setDataId(schoolId);
                classInfo.setCode(classInfo.getId().toString());
                classInfoList.add(classInfo);
            }
            if (classInfoList.size() > 0) {
                classInfoService.saveBatch(classInfoList);
            }

            //班级学科关联关系
            List<ClassCourseInfo> classCourseSaveList = new ArrayList<>();
            for (ClassDto classDto : classCourseInfoSaveList) {
                ClassCourseInfo classCourseInfo = new ClassCourseInfo();
                Long schoolId = schoolMap.get(classDto.getSchoolName());
                // Audit fields are fixed to "1" and revision starts at 1; stageCode must be
                // numeric for Integer.valueOf.
                classCourseInfo.setCreatedBy("1");
                classCourseInfo.setUpdateBy("1");
                classCourseInfo.setRevision(1);
                classCourseInfo.setSchoolId(schoolId);
                classCourseInfo.setStageId(Integer.valueOf(classDto.getStageCode()));
                classCourseInfo.setGradeCode(classDto.getGradeId());
                // classId is taken from the ClassDto id, which ties the link to the class row with
                // that id.
                classCourseInfo.setClassId(classDto.getId());
                classCourseInfo.setSubjectCode(classDto.getSubjectCode().toString());
                classCourseInfo.setSessionId(classDto.getSessionId());
                classCourseSaveList.add(classCourseInfo);
            }
            if (classCourseSaveList.size() > 0) {
                classCourseInfoService.bachInsert(classCourseSaveList);
            }

            //新建映射关系
            if(orgMappingInfoSaveList.size() > 0) {
                orgMappingService.saveBatch(orgMappingInfoSaveList);
            }

            //保存业务线-机构之间的映射关系
            if(orgBusinessLineMappingSaveList.size() > 0){
                orgBusinessLineMappingService.saveBatch(orgBusinessLineMappingSaveList);
            }

        }

        //业务线-中控台-批量同步
        if (PubUtils.isNotNull(ascription) && BusinessLineEnum.TIKU.getCode().toString().equals(ascription)) {
            // For the TIKU line, one sync message lists every school in the file; it runs outside
            // the result check.
            syncTiKuOrgMqService.sendSyncMessage(SyncTiKuDataEnum.SYNC_DATA_TYPE.SCHOOL.getValue(), ActionTypeEnum.UPDATE.getCode(), syncSchIds);
        }
    }

    /**
     * Writes the import template with null passed as data, under the file name 学校模板 plus today's
     * date. Subject names, and names of sessions from the current one onward, are handed to
     * SchoolWriteHandler together with the header height from SchoolImport.
     */
    @Override
    public void download(SchoolQueryDto schoolQueryDto, Long dataId, HttpServletResponse response) {
        schoolQueryDto.setDataId(dataId);
        String nowDate = DateUtils.formatDate(new Date());
        List<Subject> subjectList = subjectService.getSubjectList();
        List<String> subjectNameList = subjectList.stream().map(subject -> subject.getName()).collect(Collectors.toList());
        // The current session id comes from DateUtils.getNowSessionId; sessions with a smaller id
        // or a non-normal delete flag are left out.
        Integer sessionId = DateUtils.getNowSessionId();
        List<Session> sessionList = sessionService.list(Wrappers.<Session>lambdaQuery()
                .eq(Session::getDeleteFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .ge(Session::getSessionId, (long) sessionId.intValue()));
        List<String> sessionNameList = sessionList.stream().map(session -> session.getSessionName()).collect(Collectors.toList());
        ExcelUtil.writeExcel(response, null, "学校模板" + nowDate, "学校信息", SchoolImport.class, new WriteHandler[]{new SchoolWriteHandler(SchoolImport.getHeadHeight(), subjectNameList,sessionNameList)});
    }

    /**
     * Exports schools to Excel: one row per grade that has classes, or a single row for a school
     * without classes. Example: classes in grades 1 and 2 give two rows sharing id and name. Each
     * row carries its own grade, that grade's stage and the grade's class names joined by commas.
     */
    @Override
    public void export(SchoolQueryDto schoolQueryDto, HttpServletResponse response) {
        // Maps grade id to stage name from non-deleted stage-grade links; if a grade is linked to
        // more than one stage, the last link read wins.
        Map<Integer, String> stageGradeMap = new HashMap<>();
        StageRelationQueryDto stageRelationQueryDto = new StageRelationQueryDto();
        stageRelationQueryDto.queryUnDelete();
        List<StageGrade> stageGradeList = stageGradeService.list(stageRelationQueryDto);
        if (PubUtils.isNotNull(stageGradeList) && stageGradeList.size() > 0) {
            for (StageGrade stageGrade : stageGradeList) {
                stageGradeMap.put(stageGrade.getGradeId(), StageEnum.map.get(stageGrade.getStageId().intValue()));
            }
        }
        List<SchoolExport> schoolExportList = new ArrayList<>();

        // Applies the same business-line narrowing as the list pages before the wrapper is built;
        // unlike the list page, no ordering is added.
        List<Long> ids =  getQuerySchoolIds(schoolQueryDto.getAscription(),schoolQueryDto.getSchoolIds());
        if(PubUtils.isNotNull(ids)){
            schoolQueryDto.setSchoolIds(ids);
        }

        QueryWrapper<School> queryWrapper = QueryAnalysis.getQueryWrapper(School.class, schoolQueryDto);
        List<SchoolVo> schoolVoList = super.list(queryWrapper, schoolQueryDto, SchoolVo.class).getRows();
        List<Long> schoolIds = schoolVoList.stream().map(school -> school.getId()).collect(Collectors.toList());
        ClassQueryDto classQueryDto = new ClassQueryDto();
        classQueryDto.queryUnDelete();
        classQueryDto.setSchoolIds(schoolIds);
        List<ClassVo> classVoList = classInfoService.list(classQueryDto).getRows();
        //首先按照学校所属进行分组
        Map<Long, Map<Integer, List<ClassVo>>> schoolGroupBy = classVoList.stream()
                .collect(Collectors.groupingBy(ClassVo::getSchoolId, Collectors.groupingBy(ClassVo::getGradeId)));

        //获取区域名称
        Map<String, String> areaInfoMap = new HashMap<>(4077);
        // Region resolution mirrors listWithClassesAndGrade: TIKU_BACK only, the last code of each
        // region, one IN query, and the first name kept on duplicate codes.
        if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(schoolQueryDto.getAscription()) && schoolVoList.size()>0){
            List<String> codes = new ArrayList<>();
            schoolVoList.stream().forEach(s -> {
                if(PubUtils.isNotNull(s.getRegion())){
                    String[] regionCodes = s.getRegion().split(",");
                    String regionCode = regionCodes[regionCodes.length - 1];
                    codes.add(regionCode);
                }
            });
            if(PubUtils.isNotNull(codes)){
                //获取区域名称
                List<AreaInfo> areaInfos = areaService.list(Wrappers.<AreaInfo>lambdaQuery()
                        .select(AreaInfo::getCode, AreaInfo::getFullName).eq(AreaInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                        .in(AreaInfo::getCode, codes));
                areaInfoMap = areaInfos.stream().collect(Collectors.toMap(AreaInfo::getCode, AreaInfo::getFullName, (k1, k2) -> k1));
            }
        }
        Map<String, String> finalAreaInfoMap = areaInfoMap;

        //遍历学校并拼接班级信息
        for (SchoolVo schoolVo:schoolVoList){
            Long schoolId = schoolVo.getId();
            // Rows with classes take their stage from the grade through stageGradeMap, while a
            // school without classes lists every stage from its stageId.
            Map<Integer, List<ClassVo>> classVos = schoolGroupBy.get(schoolId);
            if (PubUtils.isNotNull(classVos)) {
                for (Map.Entry<Integer, List<ClassVo>> gradeEntry : classVos.entrySet()) {
                    Integer gradeId = gradeEntry.getKey();
                    List<String> classNameList = gradeEntry.getValue().stream().map(c -> c.getName()).collect(Collectors.toList());
                    String names = classNameList.stream().collect(Collectors.joining(","));
                    SchoolExport schoolExport = new SchoolExport();
                    schoolExport.setId(schoolId.toString());
                    schoolExport.setName(schoolVo.getName());
                    // The stage column holds the single stage linked to this grade, or null when
                    // the grade has no link.
                    schoolExport.setStages(stageGradeMap.get(gradeId));
                    schoolExport.setSchoolGrade(GradeEnum.rankNameMap.get(gradeId));
                    schoolExport.setSchoolClass(names);
                    //区域信息处理
                    schoolExport = convertSchoolExport(schoolQueryDto.getAscription(), schoolExport, schoolVo, finalAreaInfoMap);
                    schoolExportList.add(schoolExport);
                }
            }else{
                SchoolExport schoolExport = new SchoolExport();
                schoolExport.setId(schoolId.toString());
                schoolExport.setName(schoolVo.getName());

                //学段名称逗号分隔
                if (PubUtils.isNotNull(schoolVo.getStageId())) {
                    // Parsed the same way as on the list page: blank segments are skipped and
                    // non-numeric codes throw NumberFormatException.
                    String[] stageIds = schoolVo.getStageId().split(",");
                    List<String> stageNameList = new ArrayList<>();
                    for (String stage : stageIds) {
                        if (PubUtils.isNotNull(stage)) {
                            stageNameList.add(StageEnum.map.get(Integer.parseInt(stage)));
                        }
                    }
                    schoolExport.setStages(stageNameList.stream().collect(Collectors.joining(",")));
                }
                //区域信息处理
                schoolExport = convertSchoolExport(schoolQueryDto.getAscription(), schoolExport, schoolVo, finalAreaInfoMap);

                schoolExportList.add(schoolExport);
            }
        }
        // The file name is 学校数据 plus today's date.
        String nowDate = DateUtils.getTodayDate();
        ExcelUtil.writeExcel(response, schoolExportList, "学校数据" + nowDate, "学校信息", SchoolExport.class);
    }

    /**
     * 转换额外信息
     */
    private SchoolExport convertSchoolExport(String ascription,SchoolExport schoolExport, SchoolVo schoolVo , Map<String, String> finalAreaInfoMap){
        // Adds the region full name and the logo path only for TIKU_BACK; other lines get the row
        // back unchanged. Both branches return the same instance, so callers may ignore the return
        // value.
        if(BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)){
            if(PubUtils.isNotNull(schoolVo.getRegion())){
                String[] regionCodes = schoolVo.getRegion().split(",");
                String regionCode = regionCodes[regionCodes.length - 1];
                if(finalAreaInfoMap.containsKey(regionCode)){
                    schoolExport.setRegionFullName(finalAreaInfoMap.get(regionCode));
                }
            }
            if(PubUtils.isNotNull(schoolVo.getLogoPath())){
                schoolExport.setLogoPath(schoolVo.getLogoPath());
            }
            return schoolExport;
        }
        else{
            return  schoolExport;
        }
    }


    /**
     * Builds a stage lookup for the business line: for each stage of each listed school, both
     * "stageName,schoolName" and "stageName,schoolId" map to the stage id. Example: school A with
     * id 9 and stageId "1,2", where stage 1 is named X, gives "X,A" to 1 and "X,9" to 1. A later
     * school with the same name overwrites the name-based key.
     */
    @Override
    public Map<String, Long> queryBusinessStageProperty(HttpServletRequest request, String ascription) {
        Map<String, Long> stringLongMap = new HashMap<>();
        List<Stage> stageList = stageService.list(Wrappers.<Stage>query().lambda().eq(Stage::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // Maps stage id to name from non-deleted stages; Collectors.toMap without a merge function
        // throws if two stages share an id.
        Map<Long, String> stageMap = stageList.stream().collect(Collectors.toMap(CommonEduInfo::getId, CommonEduInfo::getName));
        SchoolQueryDto queryDto = new SchoolQueryDto();
        if(PubUtils.isNotNull(ascription)){
            queryDto.setAscription(ascription);
        }
        List<School> schoolList = listSchool(queryDto);
        for (School school : schoolList) {
            if (PubUtils.isNotNull(school.getStageId())) {
                List<String> stageIdList = PubUtils.stringToListByComma(school.getStageId());
                for (String stageId : stageIdList) {
                    Long stageIdLong = Long.valueOf(stageId);
                    stringLongMap.put(stageMap.get(stageIdLong) + "," + school.getName(), Long.valueOf(stageId));
                    stringLongMap.put(stageMap.get(stageIdLong) + "," + school.getId(), Long.valueOf(stageId));
                }
            }
        }
        return stringLongMap;
    }

    /**
     * Builds a class lookup with four keys per class, combining the class name with the grade
     * (name or id) and the school (name or id), each pointing at the class id. Grade names come
     * from BusinessGradeEnum.codeNameMap. School names come only from schools matching the
     * business line, while classes are read for every school.
     */
    @Override
    public Map<String, Long> queryBusinessClassProperty(HttpServletRequest request, String ascription) {
        Map<Integer, String> gradeCodeNameMap = BusinessGradeEnum.codeNameMap;
        Map<Long, String> businessSchoolPropertyMap = new HashMap<>();
        SchoolQueryDto queryDto = new SchoolQueryDto();
        if(PubUtils.isNotNull(ascription)){
            queryDto.setAscription(ascription);
        }
        List<School> schoolList = listSchool(queryDto);
        businessSchoolPropertyMap = schoolList.stream().collect(Collectors.toMap(School::getId, School::getName));
        Map<String, Long> stringLongMap = new HashMap<>();
        //班级
        List<ClassInfo> list = classInfoService.list(Wrappers.<ClassInfo>query().lambda().eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        for (ClassInfo classInfo : list) {
            stringLongMap.put(classInfo.getName() + "," + gradeCodeNameMap.get(classInfo.getGradeId()) + "," + businessSchoolPropertyMap.get(classInfo.getSchoolId()), classInfo.getId());
            stringLongMap.put(classInfo.getName() + "," + classInfo.getGradeId() + "," + businessSchoolPropertyMap.get(classInfo.getSchoolId()), classInfo.getId());
            stringLongMap.put(classInfo.getName() + "," + gradeCodeNameMap.get(classInfo.getGradeId()) + "," + classInfo.getSchoolId(), classInfo.getId());
            stringLongMap.put(classInfo.getName() + "," + classInfo.getGradeId() + "," + classInfo.getSchoolId(), classInfo.getId());
        }
        return stringLongMap;
    }

    /**
     * Every non-deleted class, without any school or business-line filter.
     */
    @Override
    public List<ClassInfo> queryAllClasses() {
        return classInfoService.list(Wrappers.<ClassInfo>query().lambda().eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
    }

    /**
     * Looks up a school by exact name. A blank name throws SCHOOL_NAME_NOT_NULL, no match returns
     * an empty SchoolVo rather than null, and more than one match throws SCHOOL_NAME_REPEAT_ERROR.
     */
    @Override
    public SchoolVo detailByName(String name) {
        SchoolVo schoolVo = new SchoolVo();
        if (PubUtils.isNull(name)) {
            throw new BusinessException(OrgErrorCodeEnum.SCHOOL_NAME_NOT_NULL);
        }
        List<School> schoolList = list(Wrappers.<School>lambdaQuery().eq(School::getName, name));
        if (schoolList.size() == 1) {
            schoolVo = convert(schoolList.get(0));
        } else if (schoolList.size() > 1) {
            throw new BusinessException(OrgErrorCodeEnum.SCHOOL_NAME_REPEAT_ERROR);
        }
        return schoolVo;
    }

    /**
     * Paged SchoolVo list with business-line narrowing, newest first, without the class, stage and
     * region decoration of listWithClassesAndGrade.
     */
    @Override
    public PageVo<SchoolVo> pageSchool(SchoolQueryDto queryDto) {
        List<Long> ids =  getQuerySchoolIds(queryDto.getAscription(),queryDto.getSchoolIds());
        if(PubUtils.isNotNull(ids)){
            queryDto.setSchoolIds(ids);
        }
        QueryWrapper<School> queryWrapper = QueryAnalysis.getQueryWrapper(School.class, queryDto);
        queryWrapper.orderByDesc("created_time");
        return super.list(queryWrapper, queryDto, SchoolVo.class);
    }

    /**
     * Unpaged, unordered entity list with business-line narrowing; the stage, class and school
     * lookup builders read their schools through it.
     */
    @Override
    public List<School> listSchool(SchoolQueryDto queryDto) {
        List<Long> ids =  getQuerySchoolIds(queryDto.getAscription(),queryDto.getSchoolIds());
        if(PubUtils.isNotNull(ids)){
            queryDto.setSchoolIds(ids);
        }
        QueryWrapper<School> queryWrapper = QueryAnalysis.getQueryWrapper(School.class, queryDto);
        return super.list(queryWrapper);
    }

    /**
     * Maps school name to id for the business line; with duplicate names the school read last
     * wins.
     */
    @Override
    public Map<String, Long> queryBusinessSchoolProperty(HttpServletRequest request, String ascription) {
        Map<String, Long> stringLongMap = new HashMap<>();
        SchoolQueryDto queryDto = new SchoolQueryDto();
        if(PubUtils.isNotNull(ascription)){
            queryDto.setAscription(ascription);
        }
        List<School> schoolList = listSchool(queryDto);
        for (School school : schoolList) {
            stringLongMap.put(school.getName(), school.getId());
        }
        return stringLongMap;
    }

    /**
     * Builds a grade lookup over all non-deleted schools, with no business-line filter. Each stage
     * of a school expands to its grades through the stage-grade links, and both
     * "gradeName,schoolName" and "gradeName,schoolId" map to the grade id.
     */
    @Override
    public Map<String, Long> queryBusinessGradeProperty(HttpServletRequest request) {
        Map<String, Long> stringLongMap = new HashMap<>();
        List<School> schoolList = super.list(Wrappers.<School>query().lambda().eq(School::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        Map<Integer, String> gradeCodeNameMap = BusinessGradeEnum.codeNameMap;

        List<StageGrade> stageGradeList = stageGradeService.list(Wrappers.<StageGrade>query().lambda().eq(StageGrade::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // Groups non-deleted links into stage id to the list of its grade ids.
        Map<Long, List<Integer>> stageGradeIdMap = stageGradeList.stream()
                .collect(Collectors.groupingBy(StageGrade::getStageId, Collectors.mapping(StageGrade::getGradeId, Collectors.toList())));
        for (School school : schoolList) {
            if (PubUtils.isNotNull(school.getStageId())) {
                List<String> stageIdList = PubUtils.stringToListByComma(school.getStageId());
                for (String stageId : stageIdList) {
                    List<Integer> gradeIdList = stageGradeIdMap.get(Long.valueOf(stageId));
                    for (Integer gradeId : gradeIdList) {
                        stringLongMap.put(gradeCodeNameMap.get(gradeId) + "," + school.getName(), Long.valueOf(gradeId));
                        stringLongMap.put(gradeCodeNameMap.get(gradeId) + "," + school.getId(), Long.valueOf(gradeId));
                    }
                }
            }
        }
        return stringLongMap;
    }

    /**
     * Classifies an area code by trailing zeros: "330000" gives 2, "330100" gives 4, "330102"
     * gives 6, and null or empty gives 0. schoolListByAreaId keeps that many leading characters as
     * the prefix.
     */
    private int getAreaLevel(String area) {
        int level = 0;
        if ("".equals(area) || area == null) {
            return level;
        }
        if (area.endsWith("0000")) {
            level = 2;
        } else if (area.endsWith("00")) {
            level = 4;
        } else {
            level = 6;
        }
        return level;
    }


    /**
     * Copies the entity's properties into a new SchoolVo with Hutool's CglibUtil.
     */
    private SchoolVo convert(School school) {
        return CglibUtil.copy(school, SchoolVo.class);
    }

    /**
     * Validates first: checkError either returns an error, which is thrown as a BusinessException,
     * or normalises rank and type on the DTO. ADD inserts a fresh entity copied from the DTO;
     * UPDATE loads the stored row and copies the DTO onto it before updateById. Any other action
     * type throws ACTION_TYPE_ERROR.
     */
    private Boolean persist(SchoolDto schoolDto, ActionTypeEnum actionType) {
        CommonError checkError = checkError(schoolDto, actionType);
        if (null != checkError) {
            throw new BusinessException(checkError);
        }
        Boolean result = true;
        switch (actionType) {
            case ADD:
                School school = CglibUtil.copy(schoolDto, School.class);
                result = school.insert();
                break;
            case UPDATE:
                school = super.getById(schoolDto.getId());
                CglibUtil.copy(schoolDto, school);
                result = school.updateById();
                break;
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        return result;
    }

    /**
     * A campus DTO must name an existing parent school through schoolId; a null schoolId fails
     * Assert.notNull. ADD then checks that the name is free, and UPDATE that it is unique apart
     * from the row itself. setValue runs only after these checks pass, so the checks see the type
     * the caller supplied.
     */
    private CommonError checkError(SchoolDto schoolDto, ActionTypeEnum actionType) {
        if (GlobalEnum.SCHOOL_TYPE.CAMPUS == schoolDto.getType()) {
            Long schoolId = schoolDto.getSchoolId();
            Assert.notNull(schoolId, OrgErrorCodeEnum.SCHOOL_NOT_NULL.getMsg());
            School school = super.getById(schoolId);
            if (null == school) {
                return OrgErrorCodeEnum.SCHOOL_NOT_EXISTED;
            }
        }
        switch (actionType) {
            case ADD:
                CommonError attributeExists = attributeExists(schoolDto);
                if (null != attributeExists) {
                    return attributeExists;
                }
                break;
            case UPDATE:
                CommonError attributeUnique = attributeUnique(schoolDto);
                if (null != attributeUnique) {
                    return attributeUnique;
                }
                break;
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        setValue(schoolDto);
        return null;
    }

    /**
     * Only SCHOOL-type DTOs are checked here; any stored row with the same name rejects the
     * insert.
     */
    private CommonError attributeExists(SchoolDto schoolDto) {
        if (GlobalEnum.SCHOOL_TYPE.SCHOOL == schoolDto.getType() && exists(Wrappers.<School>lambdaQuery().eq(School::getName, schoolDto.getName()))) {
            return OrgErrorCodeEnum.SCHOOL_NAME_EXISTED;
        }
        return null;
    }

    /**
     * unique receives the row's own id, so its current name does not count as a clash. Campus
     * names are compared within the ascription, and campus codes within the parent school passed
     * in the areaId slot.
     */
    public CommonError attributeUnique(SchoolDto schoolDto) {
        if (GlobalEnum.SCHOOL_TYPE.SCHOOL == schoolDto.getType() && !unique(schoolDto.getId(), Wrappers.<School>lambdaQuery().eq(School::getName, schoolDto.getName()))) {
            return OrgErrorCodeEnum.SCHOOL_NAME_EXISTED;
        }
        if (GlobalEnum.SCHOOL_TYPE.CAMPUS == schoolDto.getType()) {
            if (!nameUnique(schoolDto.getId(), schoolDto.getName(),schoolDto.getAscription())) {
                return OrgErrorCodeEnum.CAMPUS_NAME_EXISTED;
            }
            if (!codeUnique(schoolDto.getId(), schoolDto.getCode(), schoolDto.getSchoolId())) {
                return OrgErrorCodeEnum.CAMPUS_CODE_EXISTED;
            }
        }
        return null;
    }

    private Boolean nameExists(String name, String ascription) {
        return super.exists(createQueryWrapper2(name,ascription));
    }

    private Boolean codeExists(String code, Long areaId) {
        return super.exists(createQueryWrapper("", code, areaId));
    }

    private Boolean nameUnique(Long id, String name,String ascription) {
        return super.unique(id,this.createQueryWrapper2(name, ascription));
    }

    public Boolean codeUnique(Long id, String code, Long areaId) {
        return super.unique(id,this.createQueryWrapper("", code, areaId));
    }

    /**
     * Builds a wrapper from a SchoolQueryDto constructed with name, code and area id;
     * QueryAnalysis decides which of its fields become conditions.
     */
    private QueryWrapper<School> createQueryWrapper(String name, String code, Long areaId) {
        SchoolQueryDto queryDto = new SchoolQueryDto(name, code, areaId);
        return QueryAnalysis.getQueryWrapper(School.class, queryDto);
    }

    /**
     * Same as createQueryWrapper, but the SchoolQueryDto is built from name and ascription.
     */
    private QueryWrapper<School> createQueryWrapper2(String name, String ascription) {
        SchoolQueryDto queryDto = new SchoolQueryDto(name, ascription);
        return QueryAnalysis.getQueryWrapper(School.class, queryDto);
    }

    /**
     * Runs only after validation and overwrites rank code and type, so every school written
     * through persist is stored as SCHOOL.
     */
    private void setValue(SchoolDto schoolDto) {
        schoolDto.setRankCode(GlobalEnum.AREA_RANK.SCHOOL.getCode());
        schoolDto.setType(GlobalEnum.SCHOOL_TYPE.valueOf("SCHOOL"));
    }

    /**
     * Asks the mapper for user counts of the given schools and indexes them by school id. The id
     * is read from the column key that FieldNamedUtil.humpToUnderline derives from districtId, and
     * a row without userCount counts as 0. Callers treat a school missing from the map as having 0
     * users.
     */
    private Map<Long, Long> getUserCountBySchools(List<Long> ids) {
        SchoolQueryDto queryDto = new SchoolQueryDto();
        queryDto.queryUnDelete();
        queryDto.setSchoolIds(ids);
        Map<Long, Long> resultMap = new HashMap<>();
        schoolMapper.countUserBySchools(queryDto).forEach(map ->{
            Long schoolId =  map.getOrDefault(FieldNamedUtil.humpToUnderline("districtId"), null);
            Long userCount =  map.getOrDefault("userCount", 0L);
            resultMap.put(schoolId, userCount);
        } );
        return resultMap;
    }

    /**
     * Lists a school's stages in stageId order, each with its numeric id, the raw code string and
     * the name from the stage table; an unknown school throws from getNativeById.
     */
    @Override
    public List<StageVo> getStagesBySchoolId(Long schoolId) {
        List<StageVo> stageVoList = new ArrayList<>();
        List<Stage> stageList = stageService.list(Wrappers.<Stage>query().lambda().eq(Stage::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        Map<Long, String> stageMap = stageList.stream().collect(Collectors.toMap(CommonEduInfo::getId, CommonEduInfo::getName));
        School school = getNativeById(schoolId);
        if (PubUtils.isNotNull(school) && PubUtils.isNotNull(school.getStageId())) {
            List<String> stageIdList = PubUtils.stringToListByComma(school.getStageId());
            for (String stageId : stageIdList) {
                StageVo stageVo = new StageVo();
                Long stageIdLong = Long.valueOf(stageId);
                stageVo.setId(stageIdLong);
                stageVo.setCode(stageId);
                stageVo.setName(stageMap.get(stageIdLong));
                stageVoList.add(stageVo);
            }
        }
        return stageVoList;
    }

    /**
     * Looks up the grades of the given stage through stageGradeMapper. For an UPDATE where the
     * school already holds that stage, any live class in those grades aborts with
     * STAGE_GRADE_CLASS_EXISTED; in the other cases, classes of those grades are deleted. Returns
     * true unless it throws, including when schoolId or stageId is missing.
     */
    @Override
    public Boolean validReduceStage(HandleStageDto handleStageDto) {
        //业务逻辑 【学段中删除年级时-年级可能存在没有班级，也可能存在有班级】
        //根据选择的学段查询对应的年级，按年级查询班级数量，数量大于0时弹出提示语
        Long schoolId = handleStageDto.getSchoolId();
        Long stageId = handleStageDto.getStageId();
        String editType = handleStageDto.getEditType();
        if(PubUtils.isNotNull(schoolId) && PubUtils.isNotNull(stageId)){
            //根据学段获取对应年级
            List<Long> stageIdList = new ArrayList<>();
            stageIdList.add(stageId);
            List<StageGrade> stageGradeList = stageGradeMapper.selectGradeList(stageIdList);
            List<Integer> gradeList = stageGradeList.stream().map(item -> item.getGradeId()).collect(Collectors.toList());
            if(ActionTypeEnum.UPDATE.getCode().equals(editType)){
                SchoolVo schoolVo = getById(schoolId);
                String schoolStages = schoolVo.getStageId();
                // A plain substring test on the stored comma list, e.g. stageId 2 is found in
                // "1,2".
                if(PubUtils.isNotNull(schoolStages) && schoolStages.indexOf(stageId.toString())!=-1){
                    //修改学段，且未修改学段编码
                    ClassQueryDto queryDto = new ClassQueryDto();
                    queryDto.setSchoolId(handleStageDto.getSchoolId());
                    queryDto.setGradeIds(gradeList);
                    queryDto.setDelFlag(GlobalEnum.DEL_FLAG.正常.getValue());
                    long total = classInfoService.list(queryDto).getTotal();
                    if(total > 0){
                        throw new BusinessException(OrgErrorCodeEnum.STAGE_GRADE_CLASS_EXISTED);
                    }
                    return true;
                }else{
                    //修改学段且修改了学段编码时，删除年级关联的班级
                    if(PubUtils.isNotNull(gradeList) && gradeList.size() > 0){
                        classInfoService.deleteBySchoolAndGrade(schoolId, gradeList);
                    }
                    return true;
                }
            }
            else{
                //新建时，删除年级关联的班级(理论上学校下不会存在班级)
                if(PubUtils.isNotNull(gradeList) && gradeList.size() > 0){
                    classInfoService.deleteBySchoolAndGrade(schoolId, gradeList);
                }
            }
        }

        return true;
    }

    @Override
    public Boolean uploadFileImport(MultipartFile file, HttpServletRequest request,String ascription) {
        //插入任务列表
        Long importTaskId = PubUtils.snowFlakeId();
        ImportTaskDto importTaskDto = new ImportTaskDto();
        importTaskDto.setId(importTaskId);
        // The task name is today's date plus "-学校导入", and the task starts in the 执行中 state.
        importTaskDto.setName(DateUtils.getTodayDate() + "-" + "学校导入");
        importTaskDto.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.执行中.getValue());
        //获取创建用户信息
        String token = request.getHeader(baseCoreProperties.getJwt().getTokenPrefix());
        if (PubUtils.isNotNull(token)) {
            Object userInfoRedis = redisUtil.get(token);
            if (PubUtils.isNotNull(userInfoRedis)) {
                LoginVo userCenterLoginVo = JSONUtil.toBean(String.valueOf(userInfoRedis), LoginVo.class);
                Long userId = userCenterLoginVo.getUserId();
                importTaskDto.setExecutePerson(String.valueOf(userId));
            }
        }
        log.info("学校批量导入 插入任务列表");
        ImportTask importTask = CglibUtil.copy(importTaskDto, ImportTask.class);
        // The task row is stored before reading starts, so it already exists while rows are
        // processed; the listener receives importTaskDto for its own updates.
        importTaskService.saveOrUpdate(importTask);
        log.info("学校批量导入 插入任务列表结束");
        try {
            SchoolReadListener schoolReadListener = new SchoolReadListener(this, classInfoService,stageGradeService, resultUtils, request,importTaskService,aliYunOssUtil,importTaskDto,baseCoreProperties,sessionService,subjectService,classCourseInfoService,orgBusinessLineMappingService,areaService, ascription );
            // EasyExcel reads the first sheet synchronously as SchoolImport rows and passes each
            // one to SchoolReadListener.
            EasyExcel.read(file.getInputStream(), SchoolImport.class, schoolReadListener).sheet().doRead();
        }catch (Exception e){
            // On any exception the task is marked 已完成 with result 失败 and the stack trace is
            // printed instead of rethrown; the method still returns true.
            importTask.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.已完成.getValue());
            importTask.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.失败.getValue());
            importTaskService.saveOrUpdate(importTask);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Lists schools from the mapper's business join after business-line narrowing, and fills each
     * grade entry's name from BusinessGradeEnum.codeNameMap. Each school row must carry a non-null
     * grade list, since that list is streamed without a check.
     */
    @Override
    public List<ListBusinessSchoolVo> listBusinessSchoolByCondition(ListBusinessSchoolQueryDto queryDto) {
        Map<Integer, String> gradeCodeNameMap = BusinessGradeEnum.codeNameMap;
        queryDto.queryUnDelete();
        //封装数据集合
        List<ListBusinessSchoolVo> packageSchoolVoData=new ArrayList<>();

        List<Long> ids =  getQuerySchoolIds(queryDto.getAscription(),queryDto.getSchoolIds());
        if(PubUtils.isNotNull(ids)){
            queryDto.setSchoolIds(ids);
        }

        //根据条件查询关联的学校数据
        List<ListBusinessSchoolVo> listBusinessSchoolVoList = schoolMapper.listBusinessSchool(queryDto);
        if(PubUtils.isNotNull(listBusinessSchoolVoList) && listBusinessSchoolVoList.size() > 0){
            //遍历学校，转换年级名称
            for(int i = 0;i < listBusinessSchoolVoList.size();i++){
                ListBusinessSchoolVo schoolVo = listBusinessSchoolVoList.get(i);
                // Grade entries are changed in place; an entry without a gradeId keeps its name
                // unset.
                List<BusinessSchoolGradeVo> gradeVoList = schoolVo.getBusinessSchoolGradeVoList().stream().map(businessSchoolGradeVo ->{
                    if(PubUtils.isNotNull(businessSchoolGradeVo.getGradeId())){
                        String gradeName = gradeCodeNameMap.get(businessSchoolGradeVo.getGradeId());
                        businessSchoolGradeVo.setGradeName(gradeName);
                    }
                    return businessSchoolGradeVo;
                }).collect(Collectors.toList());
                //把转换年级名称数据，重新存放集合中
                if(PubUtils.isNotNull(gradeVoList) && gradeVoList.size() > 0){
                    schoolVo.setBusinessSchoolGradeVoList(gradeVoList);
                }
                //存放集合中
                packageSchoolVoData.add(schoolVo);
            }
        }

        return packageSchoolVoData;
    }

    /**
     * Returns the distinct grade ids of live classes under dataId, in the HashMap key order
     * produced by groupingBy rather than sorted.
     */
    @Override
    public List<Integer> gradeListBySchool(Long dataId) {
        ClassQueryDto queryDto = new ClassQueryDto();
        queryDto.setDataId(dataId);
        queryDto.setDelFlag(GlobalEnum.DEL_FLAG.正常.getValue());
        List<ClassVo> classVoList = classInfoService.list(queryDto).getRows();
        Map<Integer, List<ClassVo>> classesByGradeId = classVoList.stream().collect(Collectors.groupingBy(ClassVo::getGradeId));
        List<Integer> resultList = new ArrayList<>();
        classesByGradeId.forEach((key,value)->{
            resultList.add(key);
        });
        return resultList;
    }
}
