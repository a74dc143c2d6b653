package com.syrirel.teach.service.work;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreBaseVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyGlyjVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyXkzsdzwqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdfgqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdzwfxBaseVo;
import com.syrirel.teach.model.vo.work.AdsFormVo;
import com.syrirel.teach.model.vo.work.HomeworkImpletationInfo;
import com.syrirel.teach.model.vo.work.SuggestInfo;

import java.util.List;

/**
 * Parameter order is not the same across methods. workSuggestMonitor takes type before subjectId
 * and ends with pageSize. knowledgeMasterAnalysisForm takes type before knowledgePointCode and has
 * no subjectId. knowledgeMasterAnalysis puts examCode before knowledgePointCode. Callers must
 * follow each signature, not the order of its Javadoc. Where subjectId appears, 99 means the whole
 * paper. In workProcessMonitor and workSuggestMonitor, type 0 is the default homework dimension
 * and 1 the loose-leaf dimension.
 */
public interface WorkService {

    /**
     * 概要展示
     *
     * @param schoolId 学校id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @return 概要展示信息
     */
    RestResponse<AdsCockpitZyCoreVo> summaryDisplay(Long schoolId, String examCode, Long subjectId);

    /**
     * 管理提示
     *
     * @param schoolId 学校id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @param gradeId 年级点id，以年级实际经纬度信息为准
     * @return 管理提示信息
     */
    RestResponse<AdsCockpitZyGlyjVo> managementAlert(Long schoolId, String examCode, Long subjectId, Long gradeId);

    /**
     * 作业应用
     *
     * @param schoolId 学校id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @return 作业应用基础信息
     */
    RestResponse<AdsCockpitZyCoreBaseVo> applicationInfo(Long schoolId, String examCode, Long subjectId);

    /**
     * 作业完成监控
     *
     * @param schoolId 学校id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @param type 布置维度 0 默认作业维度 1活页维度
     * @param gradeId 年级点id，以年级实际经纬度信息为准
     * @return 作业完成监控
     */
    RestResponse<HomeworkImpletationInfo> workProcessMonitor(Long schoolId, String examCode, Long subjectId, Integer type, Long gradeId);

    /**
     * 作业改进建议
     *
     * @param schoolId 学校id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @param type 布置维度 0 默认作业维度 1活页维度
     * @return 作业改进建议信息
     */
    RestResponse<SuggestInfo> workSuggestMonitor(Long schoolId, String examCode, Integer type, Long subjectId, Integer pageSize);

    /**
     * 知识点覆盖监控
     *
     * @return 知识点覆盖监控
     */
    RestResponse<List<AdsCockpitZyZsdfgqkVo>> knowledgePointCoverageMonitor(Long schoolId, String examCode, Long subjectId);

    /**
     * 学科重点知识掌握情况
     *
     * @param schoolId 学校点id
     * @param examCode
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @return 学科重点知识掌握情况基础信息
     */
    RestResponse<List<AdsCockpitZyXkzsdzwqkVo>> knowledgeMasterInfo(Long schoolId, String examCode, Long subjectId);

    /**
     * 重点知识掌握情况明细
     *
     * @param schoolId 学校点id
     * @param knowledgePointCode 知识点编码
     * @param subjectId 科目id：99是整卷,以学科实际信息为准
     * @return 重点知识掌握情况明细基础信息
     */
    RestResponse<AdsCockpitZyZsdzwfxBaseVo> knowledgeMasterAnalysis(Long schoolId, String examCode, String knowledgePointCode, Long subjectId);

    /**
     * 知识掌握情况表单
     *
     * @param schoolId 学校id
     * @param knowledgePointCode 知识点编码
     * @param type 表格类型 0:表1，1：表2，2：表3
     * @param examCode
     * @return 知识掌握情况表单信息
     */
    RestResponse<AdsFormVo> knowledgeMasterAnalysisForm(Long schoolId, String examCode, Integer type, String knowledgePointCode);
}
