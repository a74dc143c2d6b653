package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.ClassBatchDto;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.dto.ClassIdsDto;
import com.syrirel.teach.provider.org.model.dto.ClassQueryDto;
import com.syrirel.teach.provider.org.model.dto.ClassesMapQueryDto;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.vo.ClassCourseInfoVo;
import com.syrirel.teach.provider.org.model.vo.ClassVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 班级表 服务类
 * </p>

 */
public interface ClassInfoService extends BaseService<ClassInfo> {

    /**
     * Returns a paged result, unlike listByGradeIdAndSchoolId which returns a full list.
     */
    PageVo<ClassVo> list(ClassQueryDto classQueryDto);
    /**
     * keyword is a free-text String filter applied alongside the grade and school ids.
     */
    List<ClassVo> listByGradeIdAndSchoolId(Integer gradeId, Long schoolId, String keyword);


    /**
     * Returns raw ClassInfo entities rather than ClassVo views.
     */
    List<ClassInfo> selectBySchoolId(Long schoolId, Integer gradeId);

    /**
     * Boolean is boxed, so a caller unboxing the result must handle null.
     */
    Boolean save(ClassDto classDto);

    Boolean update(ClassDto classDto);

    /**
     * Creates several classes from one ClassBatchDto and returns a single Boolean, not a per-class
     * result.
     */
    Boolean batchCreate(ClassBatchDto classBatchDto);

    Boolean delete(Long classId);


    /**
     * 根据id查询班级信息
     */
    ClassVo getById(Long classId);

    /**
     * 根据id查询班级信息
     */
    ClassInfo getNativeById(Long classId);

    /**
     * 获取指定条件的班级数量统计
     *
     * @param classQueryDto 查询条件
     * @return 符合条件的班级数量
     */
    Integer count(ClassQueryDto classQueryDto);

    /**
     * 批量删除学校下的班级
     * @param schoolId 学校id
     * @param gradeIds 年级id集合
     */
    void deleteBySchoolAndGrade(Long schoolId, List<Integer> gradeIds);

    /**
     * 班级升级
     * @param fromGradeId 从此年级
     * @param toGradeId 到此年级
     * @param schoolId 学校id
     * @param classIds 班级id
     */
    void upgradeClassSession(Integer fromGradeId, Integer toGradeId, Integer schoolId, List<Long> classIds);

    /**
     * 学生选择班级后，选择毕业，班级状态改为失效
     * @param classIds
     */
    void graduationClass(List<Long> classIds);

    /**
     * Returns a boxed Integer; check for null before unboxing.
     */
    Integer checkStudentClasses(ClassIdsDto classIdsDto);

    /**
     * 获取班级ID到班级名称的映射
     *
     * @param classesMapQueryDto 包含班级ID列表的查询DTO
     * @return 班级ID到班级名称的映射
     */
    Map<Long, String> getClassesMap(ClassesMapQueryDto classesMapQueryDto);

    /**
     * 根据班级课程id，获取班级课程信息
     *
     * @param classCourseIds 班级课程id
     * @return 班级课程信息
     */
    List<ClassCourseInfoVo> getClassCourseInfoByIds(List<Long> classCourseIds);

    /**
     * 查询老师是否在当前班级没教学科
     * @param classIds 班级id
     * @param subjectId 学科id
     * @return true or false
     */
    boolean checkTeachClassAndSubject(List<Long> classIds, Integer subjectId);
}
