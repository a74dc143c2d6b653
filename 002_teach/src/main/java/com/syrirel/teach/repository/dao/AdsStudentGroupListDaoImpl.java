/*
 * Reads student group score rows in four shapes. A single-row lookup of a student's
 * comprehensive-group score or total score. Three offset-paged online detail queries with school,
 * exam, online type, class type and official code filters. An unpaged list driven by a parameter
 * object. Each filter is added only when its argument is non-null, and the paged queries rely on
 * PageHelper's thread-bound offset being used by the next query.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsStudentGroupListMapper;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.biz.StudentGroupScoreParam;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsStudentGroupListDaoImpl {

    @Resource
    private AdsStudentGroupListMapper mapper;

    public AdsStudentGroupList queryComprehensiveScore(Long studentCode, Long schoolCode, Long examId, Integer scoreType) {
        // LIMIT 1 keeps selectOne from failing when a student has rows in both listed groups.
        // Which row is then returned is not fixed, since no order is set, and null comes back when
        // nothing matches.
        return mapper.selectOne(new QueryWrapper<AdsStudentGroupList>()
                // the student's comprehensive group: arts (7) or science (4)
                .in("group_subject_code", GroupSubjectCode.HIS_POLITICS_GEOGRAPHY.getGroupCode(), GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getGroupCode())
                .eq(studentCode != null, "student_code", studentCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(scoreType != null, "score_type", scoreType).last("LIMIT 1"));
    }

    public PagerResult<AdsStudentGroupList> queryStudentArtExamOnlineDetail(String schoolCode, Long examId, Integer ljsType, Integer onlineType, Integer classType, Integer limit, Integer offset, Integer current, String officialCode) {
        // offsetPage takes a row offset, not a page number, and binds to the current thread. The
        // selectList below must be the next query so that it is the one that gets limited and
        // counted.
        Page<AdsStudentGroupList> page = PageHelper.offsetPage(offset, limit);
        mapper.selectList(new QueryWrapper<AdsStudentGroupList>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(onlineType != null, "online_type", onlineType)
                .eq(classType != null, "class_type", classType)
                .eq(officialCode != null, "official_code", officialCode));
        // current comes from the caller and is not derived from offset, so the caller must keep
        // the two aligned. With limit 20, offset 40 corresponds to current 3.
        return PagerResult.of(page.getResult(), Pager.builder().current(current).pageSize(limit).total((int) page.getTotal()).build());
    }

    public PagerResult<AdsStudentGroupList> queryStudentComprehensiveExamOnlineDetail(String schoolCode, Long examId, Integer ljsType, Integer onlineType, Integer classType, Integer limit, Integer offset, Integer current, String officialCode) {
        // The offset paging set here applies to the very next query on this thread, the selectList
        // below.
        Page<AdsStudentGroupList> page = PageHelper.offsetPage(offset, limit);
        mapper.selectList(new QueryWrapper<AdsStudentGroupList>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(onlineType != null, "online_type", onlineType)
                .eq(classType != null, "class_type", classType)
                .eq(officialCode != null, "official_code", officialCode));
        // The Pager takes current and limit as passed in, and its total counts every matching row.
        return PagerResult.of(page.getResult(), Pager.builder().current(current).pageSize(limit).total((int) page.getTotal()).build());
    }

    public List<AdsStudentGroupList> queryStudentGroupScoreList(StudentGroupScoreParam param) {
        // param itself must not be null. Any of its fields left null removes that column from the
        // filter, so an empty param returns the whole table.
        return mapper.selectList(new QueryWrapper<AdsStudentGroupList>()
                .eq(param.getSchoolCode() != null, "school_code", param.getSchoolCode())
                .eq(param.getExamId() != null, "exam_id", param.getExamId())
                .eq(param.getStudentCode() != null, "student_code", param.getStudentCode())
                .eq(param.getGroupSubjectCode() != null, "group_subject_code", param.getGroupSubjectCode())
                .eq(param.getScoreType() != null, "score_type", param.getScoreType())
                .eq(param.getClassType() != null, "class_type", param.getClassType()));
    }

    public PagerResult<AdsStudentGroupList> queryStudentNormalExamOnlineDetail(String schoolCode, Long examId, Integer ljsType, Integer onlineType, Integer classType, Integer limit, Integer offset, Integer current, String officialCode) {
        // The offset and limit set here go to the selectList that follows, which has to remain the
        // next query run.
        Page<AdsStudentGroupList> page = PageHelper.offsetPage(offset, limit);
        mapper.selectList(new QueryWrapper<AdsStudentGroupList>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(onlineType != null, "online_type", onlineType)
                .eq(classType != null, "class_type", classType)
                .eq(officialCode != null, "official_code", officialCode));
        // current is echoed from the caller rather than computed from offset, so mismatched values
        // give a Pager that does not match the rows returned.
        return PagerResult.of(page.getResult(), Pager.builder().current(current).pageSize(limit).total((int) page.getTotal()).build());
    }

    public AdsStudentGroupList queryTotalScore(Long studentCode, Long schoolCode, Long examId, Integer scoreType) {
        // Only rows with the TOTAL_SCORE group code are considered. LIMIT 1 keeps selectOne from
        // failing on duplicates, and the result is null when no row matches.
        return mapper.selectOne(new QueryWrapper<AdsStudentGroupList>()
                .eq("group_subject_code", GroupSubjectCode.TOTAL_SCORE.getGroupCode())
                .eq(studentCode != null, "student_code", studentCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(scoreType != null, "score_type", scoreType).last("LIMIT 1"));
    }
}
