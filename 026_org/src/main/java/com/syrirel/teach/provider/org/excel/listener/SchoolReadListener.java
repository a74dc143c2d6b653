/*
 * Reads school-import spreadsheet rows through EasyExcel callbacks, checks each row against
 * reference data loaded from the services, and hands the valid rows to SchoolService.batchImport
 * as schools with their stages, classes and class-subject links. Rows are buffered in invoke and
 * flushed through saveData whenever the buffer reaches BATCH_COUNT, and once more in
 * doAfterAllAnalysed for whatever remains. Counters, row error messages and rejected rows
 * accumulate in instance fields across batches. When parsing ends, doAfterAllAnalysed sets the
 * task state and result, writes rejected rows to an Excel file uploaded to Aliyun OSS, and saves
 * the import task. importResult reports the accumulated counts, so it gives final figures only
 * after doAfterAllAnalysed has run.
 */
package com.syrirel.teach.provider.org.excel.listener;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.BusinessLineEnum;
import com.syrirel.teach.common.enums.ClassesTypeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.enums.GradeEnum;
import com.syrirel.teach.common.enums.StageEnum;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.excel.listener.ExcelReadListener;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.service.ImportTaskService;
import com.syrirel.teach.provider.org.enums.OrgErrorCodeEnum;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.dto.ClassQueryDto;
import com.syrirel.teach.provider.org.model.dto.SchoolQueryDto;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.entity.OrgBusinessLineMapping;
import com.syrirel.teach.provider.org.model.entity.School;
import com.syrirel.teach.provider.org.model.excel.SchoolErrorDataExport;
import com.syrirel.teach.provider.org.model.excel.SchoolImport;
import com.syrirel.teach.provider.org.service.ClassCourseInfoService;
import com.syrirel.teach.provider.org.service.ClassInfoService;
import com.syrirel.teach.provider.org.service.OrgBusinessLineMappingService;
import com.syrirel.teach.provider.org.service.SchoolService;
import com.syrirel.teach.provider.system.model.dto.edu.StageRelationQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Session;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.service.AreaService;
import com.syrirel.teach.provider.system.service.SessionService;
import com.syrirel.teach.provider.system.service.StageGradeService;
import com.syrirel.teach.provider.system.service.SubjectService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.SensitiveWordUtil;
import com.syrirel.teach.util.date.DateUtils;
import com.syrirel.teach.util.excel.ExcelUtil;
import com.syrirel.teach.util.message.ResultUtils;
import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 数据导入
 */
public class SchoolReadListener extends AnalysisEventListener<SchoolImport> implements ExcelReadListener {
    private static final Logger log = LoggerFactory.getLogger(SchoolReadListener.class);


    /**
     * Request of the import call; it is only forwarded to schoolService.batchImport for each
     * batch.
     */
    private HttpServletRequest request;


    /**
     * 归属业务线
     */
    private String ascription;

    /**
     * 导入学校
     */
    private SchoolService schoolService;

    /**
     * 导入班级
     */
    private ClassInfoService classInfoService;

    /**
     * 学段年级
     */
    private StageGradeService stageGradeService;

    /**
     * 导入任务
     */
    private ImportTaskService importTaskService;


    /**
     * Builds the numbered message for each rejected row and, in importResult, the final summary
     * from handleResultVo.
     */
    private ResultUtils resultUtils;

    /**
     * 暂时存储读取出来的数据
     */
    private List<SchoolImport> importList = new ArrayList<SchoolImport>();

    /**
     * 开始下标
     */
    private Integer startIndex = 0;

    /**
     * Used only in doAfterAllAnalysed, to upload the workbook of rejected rows.
     */
    private AliYunOssUtil aliYunOssUtil;

    /**
     * Task record that this listener fills with execute state, execute result and error file URL;
     * it is copied into an ImportTask entity each time it is saved.
     */
    private ImportTaskDto importTaskDto;

    /**
     * Supplies the OSS bucket name for the upload and the proxy URL prefix used to build the error
     * file link.
     */
    private BaseCoreProperties baseCoreProperties;

    /**
     * Sessions are read twice per batch: all live sessions to name existing classes, and only the
     * current or later sessions to check the school-year column.
     */
    private SessionService sessionService;
    private SubjectService subjectService;
    private ClassCourseInfoService classCourseInfoService;
    /**
     * Queried only when ascription equals the TIKU_BACK code, to turn region names into area
     * codes.
     */
    private AreaService areaService;
    /**
     * Gives the mappings of the ascription business line, turned into a lookup that is passed to
     * batchImport.
     */
    private OrgBusinessLineMappingService orgBusinessLineMappingService;

    /**
     * 任务处理结果
     */
    private HandleResultVo handleResultVo = new HandleResultVo();
    /**
     * Row error messages from every batch; they are attached to handleResultVo at the end and also
     * passed to the summary in importResult.
     */
    private List<String> errorList = new ArrayList<>();
    /**
     * 错误导入数据
     */
    List<SchoolErrorDataExport> errorDataExports = new ArrayList<>();

    /**
     * 如果使用了spring,请使用这个构造方法。每次创建Listener的时候需要把spring管理的类传进来
     */
    public SchoolReadListener(SchoolService schoolService, ClassInfoService classInfoService,
                              StageGradeService stageGradeService, ResultUtils resultUtils, HttpServletRequest request,
                              ImportTaskService importTaskService, AliYunOssUtil aliYunOssUtil,
                              ImportTaskDto importTaskDto, BaseCoreProperties baseCoreProperties,
                              SessionService sessionService, SubjectService subjectService,
                              ClassCourseInfoService classCourseInfoService,
                              OrgBusinessLineMappingService orgBusinessLineMappingService,
                              AreaService areaService, String ascription) {
        // The buffer, row offset, counters and error lists all live in this instance and are never
        // reset, so one listener serves exactly one file and a new one must be built for the next
        // import.
        this.schoolService = schoolService;
        this.classInfoService = classInfoService;
        this.stageGradeService = stageGradeService;
        this.importTaskService = importTaskService;
        this.resultUtils = resultUtils;
        this.request = request;
        this.aliYunOssUtil = aliYunOssUtil;
        this.importTaskDto = importTaskDto;
        this.baseCoreProperties = baseCoreProperties;
        this.sessionService = sessionService;
        this.subjectService = subjectService;
        this.classCourseInfoService = classCourseInfoService;
        this.areaService = areaService;
        this.orgBusinessLineMappingService = orgBusinessLineMappingService;
        this.ascription = ascription;
    }

    /**
     * 这个每一条数据解析都会来调用
     *
     * @param data    one row value. Is is same as {@link AnalysisContext#readRowHolder()} 一行数据
     * @param context 上下文
     */
    @Override
    public void invoke(SchoolImport data, AnalysisContext context) {
        // Every parsed row is logged in full before it is buffered.
        log.info("解析到一条数据:{}", data);
        importList.add(data);
        // The buffer is flushed once it holds BATCH_COUNT rows, so the lookup maps in saveData are
        // built once per batch rather than once per row.
        if (importList.size() >= BATCH_COUNT) {
            // saveData reads importList and uses startIndex to number error rows, so it must run
            // before the offset advances and the buffer is cleared.
            saveData();
            // 解析完成后，清理当前数据，防止内存溢出
            startIndex += BATCH_COUNT;
            // Clearing after the flush makes the next batch start at index zero while startIndex
            // keeps the file-wide row number.
            importList.clear();
        }
    }

    /**
     * 所有数据解析完成了 都会来调用
     *
     * @param analysisContext 上下文
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // Flushes the rows left after the last full batch; with no rows left the lookups still
        // load and batchImport is called with empty collections.
        saveData();
        handleResultVo.setErrorList(errorList);
        importTaskDto.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.已完成.getValue());
        // Rejected rows are compared with the total read across all batches: with 10 rows read, 10
        // rejected gives 失败, 3 rejected gives 部分成功, and none gives 成功.
        if (errorDataExports.size() > 0) {
            //有异常数据，则存到oss
            if (errorDataExports.size() == handleResultVo.getTotalCount()) {
                importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.失败.getValue());
            } else {
                importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.部分成功.getValue());
            }
            // The task is stored with its result before the upload starts; the later save stores
            // it again, this time with the error file URL if the upload returned one.
            importTaskService.saveOrUpdate(CglibUtil.copy(importTaskDto, ImportTask.class));
            // The date string serves both as the OSS directory and as a segment of the error file
            // URL.
            String path = DateUtils.getTodayDate();//获取当前日期,用作上传目录
            //生产错误文件
            String fileName = UUID.randomUUID() + ExcelTypeEnum.XLSX.getValue();
            String filePath = "./";
            // The workbook is written into the process working directory; its columns follow
            // SchoolErrorDataExport, including the errorInfo message set for each rejected row.
            ExcelUtil.writeExcel(errorDataExports, fileName, filePath, null, SchoolErrorDataExport.class, null, null);
            // On any upload failure the exception is only printed, the local file is still removed,
            // and the task is saved without an error file URL.
            File file = new File(filePath + fileName);
            try {
                String uploadFileName = aliYunOssUtil.fileUpload(baseCoreProperties.getAliyunOss().getBucketName(), path, file);
                // The link is proxy URL prefix + date directory + "/" + the name returned by the
                // upload.
                String errorFileUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + path + "/" + uploadFileName;
                importTaskDto.setErrorFileUrl(errorFileUrl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, so the temporary workbook never stays in the
                // working directory.
                file.delete();
            }

        } else {
            importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.成功.getValue());
        }
        // Final save of the task; on the all-success path this is its only save here.
        importTaskService.saveOrUpdate(CglibUtil.copy(importTaskDto, ImportTask.class));

        log.info("所有数据解析完成！");
    }

    /**
     * 加上存储数据库
     */
    private void saveData() {
        //获取学校信息
        Map<String, Long> schoolMap = new HashMap<>();
        // All lookups below are rebuilt from the services on every call rather than kept between
        // batches; schoolMap maps name to id and this map maps id back to name for class keys.
        Map<Long, String> schoolIdAndNameMap = new HashMap<>();
        Map<String, Set<String>> schoolStageMap = new HashMap<>();
        SchoolQueryDto schoolQueryDto = new SchoolQueryDto();
        schoolQueryDto.queryUnDelete();
        List<School> schoolList = schoolService.list(schoolQueryDto).getRows();
        if (PubUtils.isNotNull(schoolList) && schoolList.size() > 0) {
            for (School schoolVo : schoolList) {
                schoolMap.put(schoolVo.getName(), schoolVo.getId());
                schoolIdAndNameMap.put(schoolVo.getId(), schoolVo.getName());
                Set<String> stageSet = new HashSet<>();
                if (PubUtils.isNotNull(schoolVo.getStageId())) {
                    // A school's stageId holds a comma-separated list of stage values; schools
                    // without one get an empty set, which valid rows may fill later.
                    List<String> stageList = PubUtils.stringToListByComma(schoolVo.getStageId());
                    stageSet = new HashSet<>(stageList);
                }
                // Keyed by school name, so two live schools with the same name share one entry and
                // the later one in the list wins.
                schoolStageMap.put(schoolVo.getName(), stageSet);
            }
        }

        List<OrgBusinessLineMapping> orgBusinessLineMappings = orgBusinessLineMappingService.getMappingByBusinessLine(ascription, null);
        // Key shape is businessLine + "-" + orgId, for example "3-15"; when two mappings share a
        // key the first one read is kept.
        Map<String, Long> orgBusinessLineMap = orgBusinessLineMappings.stream().collect(Collectors.toMap(k -> k.getBusinessLine() + "-" + k.getOrgId(), OrgBusinessLineMapping::getId, (k1, k2) -> k1));

        //获取学段年级信息
        Map<String, Integer> stageGradeNameMap = new HashMap<>();
        Map<String, String> gradeAndStageMap = new HashMap<>();
        StageRelationQueryDto stageRelationQueryDto = new StageRelationQueryDto();
        stageRelationQueryDto.queryUnDelete();
        List<StageGrade> stageGradeList = stageGradeService.list(stageRelationQueryDto);
        if (PubUtils.isNotNull(stageGradeList) && stageGradeList.size() > 0) {
            for (StageGrade stageGrade : stageGradeList) {
                // stageGradeNameMap is keyed "stageName-gradeName" and checks that a row's stage
                // and grade belong together; gradeAndStageMap keeps the last stage read for a
                // grade listed under several stages.
                String stageName = StageEnum.map.get(stageGrade.getStageId().intValue());
                String gradeName = GradeEnum.rankNameMap.get(stageGrade.getGradeId());
                String item = stageName + "-" + gradeName;
                stageGradeNameMap.put(item, stageGrade.getGradeId());
                gradeAndStageMap.put(gradeName, stageName);
            }
        }

        // Empty at the start of each batch and filled only by valid rows of the same batch, so it
        // compares rows within one batch only.
        Map<String, String> excelSchoolGradeMap = new HashMap<>();


        //获取班级信息
        List<Session> allSessionList = sessionService.list(Wrappers.<Session>lambdaQuery()
                .eq(Session::getDeleteFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // Collectors.toMap has no merge function here, so two sessions with the same id throw
        // IllegalStateException and abort the batch.
        Map<Long, String> allSessionMap = allSessionList.stream().collect(Collectors.toMap(Session::getSessionId, Session::getSessionName));
        Map<String, Long> schoolGradeClassMap = new HashMap<>();
        List<Subject> baseSubjectList = subjectService.getSubjectList();
        Map<Long, String> subIdMap = baseSubjectList.stream().collect(Collectors.toMap(Subject::getId, Subject::getName));

        ClassQueryDto classQueryDto = new ClassQueryDto();
        classQueryDto.queryUnDelete();
        List<Long> schoolIdList = PubUtils.isNotNull(schoolList)
                ? schoolList.stream().map(schoolVo -> schoolVo.getId()).collect(Collectors.toList())
                : new ArrayList<>();
        classQueryDto.setSchoolIds(schoolIdList);
        // With no schools the class query is skipped, so no IN condition with an empty list is
        // built.
        List<ClassInfo> classInfoList = schoolIdList.isEmpty() ? new ArrayList<>() : classInfoService.list(Wrappers.<ClassInfo>lambdaQuery()
                .eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()).in(ClassInfo::getSchoolId, schoolIdList));

        if (PubUtils.isNotNull(classInfoList) && classInfoList.size() > 0) {
            for (ClassInfo classInfo : classInfoList) {
                // Key is schoolName-gradeName-sessionName-className, the same shape built for each
                // spreadsheet class, so the grade and school-year text in the sheet must equal
                // these display names exactly.
                String key = schoolIdAndNameMap.get(classInfo.getSchoolId()) + "-"
                        + GradeEnum.rankNameMap.get(classInfo.getGradeId()) + "-"
                        + allSessionMap.get(classInfo.getSessionId().longValue()) + "-" + classInfo.getName();
                schoolGradeClassMap.put(key, classInfo.getId());
            }
        }

        Map<String, String> stageNameMap = StageEnum.nameMap;
        Map<String, String> gradeNameMap = GradeEnum.nameMap;
        // Only sessions whose id is at or above the current session id are loaded, so a row naming
        // an earlier school year fails with CLASS_SCHOOL_YEAR_NOT_EXISTED.
        Integer sessionId = DateUtils.getNowSessionId();
        List<Session> sessionList = sessionService.list(Wrappers.<Session>lambdaQuery()
                .eq(Session::getDeleteFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .ge(Session::getSessionId, sessionId.longValue()));
        Map<String, Long> sessionNameMap = sessionList.stream().collect(Collectors.toMap(Session::getSessionName, Session::getSessionId));
        Map<String, Integer> classesTypeNameMap = ClassesTypeEnum.nameMap;

        // Subject names become keys without a merge function, so two subjects sharing a name throw
        // IllegalStateException; baseSubjectNames is the fallback subject list for classes without
        // a subject column.
        Map<String, Long> subjectNameMap = baseSubjectList.stream().collect(Collectors.toMap(Subject::getName, Subject::getId));
        List<String> baseSubjectNames = baseSubjectList.stream().map(Subject::getName).collect(Collectors.toList());
        //学科班级关联
        Map<String, Long> classCourseNameMap = classCourseInfoService.getClassCourseNameMap(schoolIdList);

        //地区导入
        Map<String, String> areaInfoMap = new HashMap<>(4077);
        Map<String, String> areaFullNameMap = new HashMap<>(4077);
        if (BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
            List<AreaInfo> areaInfos = areaService.list(Wrappers.<AreaInfo>lambdaQuery()
                    .select(AreaInfo::getName, AreaInfo::getCode, AreaInfo::getFullName)
                    .eq(AreaInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
            areaInfoMap = areaInfos.stream().collect(Collectors.toMap(AreaInfo::getName, AreaInfo::getCode, (k1, k2) -> k1));
            areaFullNameMap = areaInfos.stream().collect(Collectors.toMap(AreaInfo::getFullName, AreaInfo::getCode, (k1, k2) -> k1));
        }
        //要入库的学校信息
        List<SchoolImport> schoolImportList = new ArrayList<>();
        List<ClassDto> classImportList = new ArrayList<>();
        // Holds only schools touched by valid rows of this batch, each with its full stage set.
        Map<String, Set<String>> importSchoolStageMap = new HashMap<>();
        List<ClassDto> classCourseInfoSaveList = new ArrayList<>();

        Map<String, SchoolImport> nameSchoolInfoMap = new HashMap<>();
        // Counts how often each school-grade-class key appears in the batch; the key has no school
        // year, so the same class name under two years also counts twice.
        Map<String, Integer> repeatExcelDataMap = new HashMap<>();
        if (importList.size() > 0) {
            // Example: one row for school S, grade G with classes "1班,2班" and another with "2班"
            // give "S-G-2班" a count of 2, so both rows are rejected on 2班.
            importList.stream().forEach(schoolImport -> {
                String schoolName = schoolImport.getName();
                String gradeName = schoolImport.getSchoolGrade();
                String classNames = schoolImport.getSchoolClass();
                if (PubUtils.isNotNull(schoolName) && PubUtils.isNotNull(gradeName) && PubUtils.isNotNull(classNames)) {
                    List<String> classNameList = PubUtils.stringToListByComma(classNames);
                    for (String className : classNameList) {
                        String key = schoolName + "-" + gradeName + "-" + className;
                        if (repeatExcelDataMap.containsKey(key)) {
                            Integer value = repeatExcelDataMap.get(key);
                            repeatExcelDataMap.put(key, ++value);
                        } else {
                            repeatExcelDataMap.put(key, 1);
                        }
                    }
                }

            });
        }
        // Rows are checked in order, and each valid row updates the maps used to check later rows
        // of the same batch.
        for (int i = 0; i < importList.size(); i++) {
            SchoolImport data = importList.get(i);
            String errorMsg = checkImportSchool(data, stageNameMap, gradeNameMap, stageGradeNameMap,
                    excelSchoolGradeMap, schoolGradeClassMap,
                    sessionNameMap, classesTypeNameMap, subjectNameMap, repeatExcelDataMap, areaInfoMap, areaFullNameMap, ascription);
            if (PubUtils.isNotNull(errorMsg)) {
                // Row numbers are file-wide and 1-based: if BATCH_COUNT were 100, the fourth row
                // of the second batch would be 100 + 3 + 1 = 104.
                errorList.add(resultUtils.getErrMsg(ActionTypeEnum.IMPORT, startIndex + i + 1, errorMsg));
                // The rejected row is copied field by field into the export type and gets its
                // message in errorInfo.
                SchoolErrorDataExport errorData = CglibUtil.copy(data, SchoolErrorDataExport.class);
                errorData.setErrorInfo(errorMsg);
                errorDataExports.add(errorData);
            } else {
                //汇总学校学段
                String stageName = data.getStages();
                if (PubUtils.isNull(stageName)) {
                    // Without a stage column the stage is taken from the grade through
                    // gradeAndStageMap.
                    stageName = gradeAndStageMap.get(data.getSchoolGrade());
                }
                // The same Set object is stored in both maps, so stages of later rows for this
                // school are added to the set passed to batchImport, along with the stages the
                // school already had.
                Set<String> stages = schoolStageMap.get(data.getName());
                if (PubUtils.isNotNull(stages)) {
                    stages.add(stageNameMap.get(stageName));
                    schoolStageMap.put(data.getName(), stages);
                    importSchoolStageMap.put(data.getName(), stages);
                } else {
                    Set<String> stageCodes = new HashSet<>();
                    stageCodes.add(stageNameMap.get(stageName));
                    schoolStageMap.put(data.getName(), stageCodes);
                    importSchoolStageMap.put(data.getName(), stageCodes);
                }
                schoolImportList.add(data);

                //入库班级
                List<String> classList = new ArrayList<>();
                if (PubUtils.isNotNull(data.getSchoolClass())) {
                    classList = PubUtils.stringToListByComma(data.getSchoolClass());
                }
                List<String> subjectCommaList = new ArrayList<>();
                if (PubUtils.isNotNull(data.getSubjectName())) {
                    // The subject column holds one slash-separated group per class, each group a
                    // comma-separated list of subjects.
                    subjectCommaList = PubUtils.stringToListBySlash(data.getSubjectName());
                }
                //班级和学科按照index进行对应
                for (int classIndex = 0; classIndex < classList.size(); classIndex++) {
                    String className = classList.get(classIndex);
                    // Must match the key shape used when existing classes were loaded, or an
                    // existing class would be created again.
                    String key = data.getName() + "-" + data.getSchoolGrade() + "-" + data.getSchoolYear()
                            + "-" + className;
                    Long classId = schoolGradeClassMap.get(key);
                    Integer classTypeCode = classesTypeNameMap.get(data.getClassesType());
                    Long sessionCode = sessionNameMap.get(data.getSchoolYear());
                    // A missing class gets a new snowflake id and is put into schoolGradeClassMap,
                    // so later classes and rows of this batch reuse it, and the existing-class
                    // check rejects them unless they are in overwrite mode.
                    if (PubUtils.isNull(classId)) {
                        ClassDto classDto = new ClassDto();
                        classId = PubUtils.snowFlakeId();
                        classDto.setId(classId);
                        classDto.setName(className);
                        classDto.setAlias(className);
                        // gradeNameMap yields the grade id as a string, which is parsed to an int
                        // here.
                        classDto.setGradeId(Integer.parseInt(gradeNameMap.get(data.getSchoolGrade())));
                        classDto.setSchoolName(data.getName());
                        classDto.setClassesType(classTypeCode);
                        // sessionCode is non-null here: validation requires a school year present
                        // in sessionNameMap whenever the class column is filled, and without
                        // classes this loop does not run.
                        classDto.setSessionId(sessionCode.intValue());
                        classImportList.add(classDto);
                        schoolGradeClassMap.put(key, classId);
                    }
                    List<String> subjectList = new ArrayList<>();
                    // Example: classes "1班,2班" with subjects "语文,数学/英语" link 1班 to 语文 and 数学 and
                    // 2班 to 英语; with no subject column every base subject is linked.
                    if (PubUtils.isNotNull(subjectCommaList) && classList.size() == subjectCommaList.size()) {
                        String subjectComma = subjectCommaList.get(classIndex);
                        subjectList = PubUtils.stringToListByComma(subjectComma);
                    } else {
                        subjectList = baseSubjectNames;
                    }
                    for (String subject : subjectList) {
                        Long subjectCode = subjectNameMap.get(subject);
                        // A link is added only when none exists for classId-subjectCode; a class
                        // created in this batch has no entry, so it gets every subject listed.
                        if (PubUtils.isNull(classCourseNameMap.get(classId + "-" + subjectCode))) {
                            ClassDto classDto = new ClassDto();
                            classDto.setId(schoolGradeClassMap.get(key));
                            classDto.setGradeId(Integer.parseInt(gradeNameMap.get(data.getSchoolGrade())));
                            classDto.setSchoolName(data.getName());
                            classDto.setClassesType(classTypeCode);
                            classDto.setSessionId(sessionCode.intValue());
                            classDto.setSubjectCode(subjectCode);
                            classDto.setStageCode(stageNameMap.get(stageName));
                            classCourseInfoSaveList.add(classDto);
                        }
                    }
                }
                if (BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    // Example: a region "A/B/C" becomes the codes of A, B and C joined with
                    // commas, each name having been checked against the area names before this
                    // point.
                    List<String> regionList = PubUtils.stringToListBySlash(data.getRegion());
                    List<String> regionCodes = new ArrayList<>();
                    for (String regionName : regionList) {
                        regionCodes.add(areaInfoMap.get(regionName));
                    }
                    data.setRegion(String.join(",", regionCodes));
                    // Keyed by school name, so when several rows name the same school the last
                    // valid row's fields are used.
                    nameSchoolInfoMap.put(data.getName(), data);
                }
                // Key is school name, grade and class type; the map starts empty for each batch.
                excelSchoolGradeMap.put(data.getName() + "-" + data.getSchoolGrade() + "-" + data.getClassesType(), data.getSchoolGrade());
            }
        }
        // Counters add up across batches, so after the last flush they cover the whole file.
        handleResultVo.setTotalCount(handleResultVo.getTotalCount() + importList.size());
        handleResultVo.setSuccessCount(handleResultVo.getSuccessCount() + schoolImportList.size());
        // All collections of the batch are handed over in one call, together with the pre-existing
        // school ids and business line mappings.
        schoolService.batchImport(importSchoolStageMap, schoolMap, classImportList, classCourseInfoSaveList, nameSchoolInfoMap, ascription, request,orgBusinessLineMap);
        log.info("{}条数据，开始存储数据库！", schoolImportList.size());
        log.info("存储数据库成功！");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is returned as the message;
     * most messages end with a comma and some add the bad value in brackets, while the
     * TIKU_BACK-only checks and the missing-stage case return the bare message. When every check
     * passes, what remains in errorMsg is returned and the caller treats it as a pass.
     */
    private String checkImportSchool(SchoolImport schoolImport, Map<String, String> stageNameMap,
                                     Map<String, String> gradeNameMap, Map<String, Integer> stageGradeNameMap,
                                     Map<String, String> excelSchoolGradeMap, Map<String, Long> schoolGradeClassMap,
                                     Map<String, Long> sessionNameMap, Map<String, Integer> classesTypeNameMap,
                                     Map<String, Long> subjectNameMap, Map<String, Integer> repeatExcelDataMap,
                                     Map<String, String> areaInfoMap, Map<String, String> areaFullNameMap,
                                     String ascription) {
        String errorMsg = "";
        // The sensitive-word check runs on the whole row before any field rule.
        errorMsg = SensitiveWordUtil.checkData(schoolImport);
        if (PubUtils.isNotNull(errorMsg)) {
            return errorMsg;
        }
        String schoolName = schoolImport.getName();
        if (PubUtils.isNull(schoolName)) {
            errorMsg = errorMsg + OrgErrorCodeEnum.SCHOOL_NAME_NOT_NULL.getMsg() + ",";
            return errorMsg;
        }
        String stage = schoolImport.getStages();
        // A stage is required for every business line; without one the row fails at line 597.
        // Grade, school year, class type and classes may be blank only for TIKU_BACK, and grade and
        // school year only when classes are blank too.
        if (PubUtils.isNotNull(stage)) {
            // The stage text must be a key of StageEnum.nameMap.
            if (PubUtils.isNull(stageNameMap.get(stage))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.STAGE_NOT_EXISTED_ERROR.getMsg() + "(" + stage + ")" + ",";
                return errorMsg;
            }
            //TIKU后台权限下年级可不填
            String grade = schoolImport.getSchoolGrade();
            if (PubUtils.isNull(grade)) {
                // Only TIKU_BACK may leave grade blank; the grade checks below then do not run.
                if (! BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.SCHOOL_GRADE_NOT_NULL.getMsg() + ",";
                    return errorMsg;
                }
            } else if (PubUtils.isNull(gradeNameMap.get(grade))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.SCHOOL_GRADE_NOT_EXISTED.getMsg() + "(" + grade + ")" + ",";
                return errorMsg;
            } else if (PubUtils.isNotNull(stage) && PubUtils.isNull(stageGradeNameMap.get(stage + "-" + grade))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.STAGE_GRADE_NOT_MATCH_ERROR.getMsg() + "(" + stage + ":" + grade + ")" + ",";
                return errorMsg;
            } else if (PubUtils.isNotNull(excelSchoolGradeMap.get(schoolName + "-" + grade + "-"
                    + schoolImport.getSchoolGrade()))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.SCHOOL_GRADE_REPEAT_ERROR.getMsg() + "(" + grade + ")" + ",";
                return errorMsg;
            }
            //班级相关校验
            String schoolYear = schoolImport.getSchoolYear();
            if (PubUtils.isNull(schoolYear)) {
                if (! BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SCHOOL_YEAR_NOT_NULL.getMsg() + ",";
                    return errorMsg;
                }
            } else if (PubUtils.isNull(sessionNameMap.get(schoolYear))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SCHOOL_YEAR_NOT_EXISTED.getMsg() + "(" + schoolYear + ")" + ",";
                return errorMsg;
            }
            String classesType = schoolImport.getClassesType();
            if (PubUtils.isNull(classesType)) {
                if (! BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_TYPE_NOT_NULL.getMsg() + ",";
                    return errorMsg;
                }
            } else if (PubUtils.isNull(classesTypeNameMap.get(classesType))) {
                errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_TYPE_NOT_EXISTED.getMsg() + "(" + classesType + ")" + ",";
                return errorMsg;
            }
            List<String> classList = new ArrayList<>();
            String classes = schoolImport.getSchoolClass();
            // Only TIKU_BACK may leave classes blank; once classes are given, grade and school
            // year are required for every business line.
            if (PubUtils.isNull(classes)) {
                if (! BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_NAME_NOT_NULL.getMsg() + ",";
                    return errorMsg;
                }
            } else if (PubUtils.isNull(grade)) {
                errorMsg = errorMsg + OrgErrorCodeEnum.SCHOOL_GRADE_NOT_NULL.getMsg() + ",";
                return errorMsg;
            } else if (PubUtils.isNull(schoolYear)) {
                errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SCHOOL_YEAR_NOT_NULL.getMsg() + ",";
                return errorMsg;
            } else {
                classList = PubUtils.stringToListByComma(classes);
                Set<String> classSet = new HashSet<>(classList);
                // Repeats within one cell, such as "1班,1班", give a list of 2 but a set of 1.
                if (classList.size() > classSet.size()) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_NAME_REPEAT_ERROR.getMsg() + ",";
                    return errorMsg;
                }
                for (String className : classList) {
                    String key = schoolName + "-" + grade + "-" + className;
                    // Each occurrence in the batch is counted, this row included, so a count above
                    // 1 means another occurrence of the same school, grade and class name.
                    if (repeatExcelDataMap.containsKey(key) && repeatExcelDataMap.get(key) > 1) {
                        errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_NAME_EXCEL_REPEAT.getMsg() + "(" + className + ")" + ",";
                        return errorMsg;
                    }
                    // Unless handleResult equals the name of the 覆盖数据 constant, a class already in
                    // the database or created by an earlier row of this batch with the same school
                    // year rejects the row.
                    if (! GlobalEnum.DATA_IMPORT_TYPE.覆盖数据.name().equals(schoolImport.getHandleResult())) {
                        if (PubUtils.isNotNull(schoolGradeClassMap.get(schoolName + "-" + grade + "-" + schoolYear
                                + "-" + className))) {
                            errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_NAME_EXISTED.getMsg() + "(" + className + ")" + ",";
                            return errorMsg;
                        }
                    }
                }
            }
            String subjectName = schoolImport.getSubjectName();
            //教学班校验班级的学科
            if (ClassesTypeEnum.TEACHING_CLASS.getName().equals(classesType) && PubUtils.isNull(subjectName)) {
                if (! BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SUBJECT_NOT_NULL.getMsg() + ",";
                    return errorMsg;
                }
            } else if (PubUtils.isNotNull(subjectName)) {
                List<String> subjectCommaList = PubUtils.stringToListBySlash(subjectName);
                // Example: classes "1班,2班" with subjects "语文/数学/英语" fail with 2 classes against 3
                // groups; with a blank class column the class count is 0.
                if (classList.size() != subjectCommaList.size()) {
                    errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SUBJECT_COUNT_NOT_EQUAL.getMsg()
                            + "(班级个数:" + classList.size() + ";学科个数:" + subjectCommaList.size() + ")" + ",";
                    return errorMsg;
                }
                for (int i = 0; i < subjectCommaList.size(); i++) {
                    String subjectComma = subjectCommaList.get(i);
                    //一个班多个学科的形式
                    if (PubUtils.isNull(subjectComma)) {
                        errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SUBJECT_NOT_NULL.getMsg() + ",";
                        return errorMsg;
                    }
                    List<String> subjectList = PubUtils.stringToListByComma(subjectComma);
                    for (String subject : subjectList) {
                        if (PubUtils.isNull(subjectNameMap.get(subject))) {
                            errorMsg = errorMsg + OrgErrorCodeEnum.CLASS_SUBJECT_NOT_EXISTED.getMsg() + "(" + subject + ")" + ",";
                            return errorMsg;
                        }
                    }
                }
            }
            if (BusinessLineEnum.TIKU_BACK.getCode().toString().equals(ascription)) {
                //TIKU后台校验学校的简称、地区
                String alias = schoolImport.getAlias();
                if (PubUtils.isNull(alias)) {
                    return OrgErrorCodeEnum.SCHOOL_ALIAS_NOT_NULL.getMsg();
                }
                String regions = schoolImport.getRegion();
                if (PubUtils.isNull(regions)) {
                    return OrgErrorCodeEnum.SCHOOL_REGION_NOT_NULL.getMsg();
                }
                // The region text as a whole must equal an area full name, and then each
                // slash-separated part must equal an area name.
                if (!areaFullNameMap.containsKey(regions)) {
                    return OrgErrorCodeEnum.SCHOOL_REGION_NOT_EXISTED.getMsg() + "(" + regions + ")";
                }
                List<String> regionList = PubUtils.stringToListBySlash(regions);
                for (String regionName : regionList) {
                    if (!areaInfoMap.containsKey(regionName)) {
                        return OrgErrorCodeEnum.SCHOOL_REGION_NOT_EXISTED.getMsg() + "(" + regionName + ")";
                    }
                }
                String logoPath = schoolImport.getLogoPath();
                // The logo path is only checked for presence.
                if (PubUtils.isNull(logoPath)) {
                    return OrgErrorCodeEnum.SCHOOL_LOGO_PATH_NOT_NULL.getMsg();
                }
            }
        } else {
            return OrgErrorCodeEnum.STAGE_NOT_NULL_ERROR.getMsg();
        }
        // Reached only when a stage is given and every check passed.
        return errorMsg;
    }

    /**
     * @Description 导入结果
     */
    @Override
    public ResultVo importResult() {
        // getResult builds the summary into handleResultVo from the accumulated counts and errors,
        // so this call gives final figures only after doAfterAllAnalysed has run.
        resultUtils.getResult(ActionTypeEnum.IMPORT, handleResultVo, handleResultVo.getSuccessCount(), errorList);
        return ResultMapper.ok(handleResultVo.getResult());
    }

}
