/*
 * Manages schools with paged queries, create, update and delete (single or batch), import,
 * download and export through the servlet request and response, and per-school lookups of stages,
 * grades and classes. Several query methods take the HttpServletRequest, most with a category
 * string as well, and return String-to-Long maps. batchImport likewise takes String-to-Long maps
 * alongside ClassDto lists and SchoolImport rows keyed by String.
 */
package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.dto.HandleStageDto;
import com.syrirel.teach.provider.org.model.dto.ListBusinessSchoolQueryDto;
import com.syrirel.teach.provider.org.model.dto.SchoolDto;
import com.syrirel.teach.provider.org.model.dto.SchoolQueryDto;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.entity.School;
import com.syrirel.teach.provider.org.model.excel.SchoolImport;
import com.syrirel.teach.provider.org.model.vo.ListBusinessSchoolVo;
import com.syrirel.teach.provider.org.model.vo.SchoolVo;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 校系信息表 服务类
 * </p>
 */
public interface SchoolService extends BaseService<School> {

    /**
     * Pages SchoolVo rows, whereas list below pages raw School entities from the same
     * SchoolQueryDto.
     */
    PageVo<SchoolVo> listWithClassesAndGrade(SchoolQueryDto schoolQueryDto);

    PageVo<School> list(SchoolQueryDto schoolQueryDto);

    /**
     * categoryId is passed apart from the DTO, in both save and update.
     */
    Boolean save(SchoolDto schoolDto, Long categoryId);

    Boolean update(SchoolDto schoolDto, Long categoryId);

    Boolean delete(Long id);

    /**
     * Takes an array of ids and returns a HandleResultVo instead of the Boolean used by single
     * delete.
     */
    HandleResultVo deleteByBatch(Long[] ids);

    SchoolVo getById(Long schoolId);

    School getNativeById(Long schoolId);

    /**
     * 用于新增或编辑班级或学生时,获取部分学校信息
     *
     * @param schoolQueryDto
     * @return
     */
    List<SchoolVo> schoolListByAreaId(SchoolQueryDto schoolQueryDto);

    /**
     * Returns a School rather than the Boolean returned by save.
     */
    School importData(School school);

    List<School> listSchool(SchoolQueryDto queryDto);
    /**
     * 未接入的业务查询学校和业务关联关系的属性数据
     *
     * @return
     */
    Map<String, Long> queryBusinessSchoolProperty(HttpServletRequest request, String category);


    /**
     * depllist maps String keys to sets of Strings, while schoollist and depList map String keys
     * to Long values. The classes arrive split into two ClassDto lists.
     */
    void batchImport(Map<String, Set<String>> depllist, Map<String, Long> schoollist,
                     List<ClassDto> idClasses, List<ClassDto> nameCLasses,
                     Map<String, SchoolImport> schoolMap,
                     String category, HttpServletRequest request, Map<String, Long> depList);


    Map<String, Long> queryBusinessStageProperty(HttpServletRequest request, String category);

    Map<String, Long> queryBusinessClassProperty(HttpServletRequest request, String category);

    /**
     * Takes an areaId apart from the query DTO, while export takes only the DTO. Both return void
     * and receive the response to write to.
     */
    void download(SchoolQueryDto queryDto, Long areaId, HttpServletResponse response);

    /**
     * 兼容旧版接口
     * 单体导出学校
     *
     * @param queryDto 查询条件
     * @param response http响应
     */
    void export(SchoolQueryDto queryDto, HttpServletResponse response);

    /**
     * Unlike the stage and class property queries, this one takes no category argument.
     */
    Map<String, Long> queryBusinessGradeProperty(HttpServletRequest request);

    /**
     * @param schoolId 根据指定的学校 id 查询关联的学段
     * @return
     */
    List<StageVo> getStagesBySchoolId(Long schoolId);

    /**
     * Returns a Boolean outcome for the stage change described by HandleStageDto.
     */
    Boolean validReduceStage(HandleStageDto handleStageDto);


    /**
     * 兼容旧版接口
     * 导入包含学校名称的文件导入班级
     *
     * @param file    上传文件(.csv/.xlsx/.xls)
     * @param request http请求
     * @param fileType 文件名称
     */

    Boolean uploadFileImport(MultipartFile file, HttpServletRequest request,String fileType);

    /**
     * Returns all matches as a list, without paging.
     */
    List<ListBusinessSchoolVo> listBusinessSchoolByCondition(ListBusinessSchoolQueryDto queryDto);

    /**
     * Grade ids come back as Integer, the same type used for grade ids in SchoolGradeService and
     * ClassInfoService.
     */
    List<Integer> gradeListBySchool(Long schoolId);

    /**
     * Takes no school or filter argument.
     */
    List<ClassInfo> queryAllClasses();

    /**
     * 根据名称查询以及子行政关联的学校列表
     * @param schoolName
     * @return
     */
    SchoolVo detailByName(String schoolName);

    /**
     * Takes a keyword together with a list of school ids and returns a list of Long school ids.
     */
    List<Long> getQuerySchoolIds(String keyword, List<Long> schoolIds);

    /**
     * 根据当前用户的角色权限才查询关联的学校列表
     * @param schoolQueryDto
     * @return
     */
    PageVo<SchoolVo> pageSchool(SchoolQueryDto schoolQueryDto);
}
