package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 试卷科目组卷草稿信息表 Mapper 接口
 *
 */
@Mapper
public interface ExamKemuDrawMapper extends MPJBaseMapper<ExamKemuDrawBiz> {

    /**
     * Returns the affected row count, so zero means nothing was updated.
     */
    @Update("UPDATE exam_kemu_draw SET tagging_state = 2 WHERE id = #{drawId}")
    int updateDrawFinish(Long drawId);

    /**
     * Subjects of the draw's paper whose tagging is not finished yet.
     */
    @Select("SELECT COUNT(*) FROM exam_kemu_draw WHERE tagging_state <> 2"
            + " AND exam_paper_id = (SELECT exam_paper_id FROM exam_kemu_draw WHERE id = #{drawId})")
    Integer countNoTaggingQuesiton(Long drawId);

    @Select("SELECT id, tagging_state, exam_paper_id, subject_code, subject_name, draw_status, user_code FROM exam_kemu_draw WHERE id = #{drawId}")
    ExamKemuDrawBiz getExamPaperStructureByDrawId(Long drawId);

    /**
     * Questions of the draw's paper and subject that are not tagged yet.
     */
    @Select("SELECT COUNT(*) FROM exam_paper_structure s JOIN exam_kemu_draw d ON s.paper_id = d.exam_paper_id AND s.subject_code = d.subject_code"
            + " WHERE d.id = #{drawId} AND s.del_flag = 0 AND (s.tagging_state = 0 OR s.tagging_state IS NULL)")
    Integer countDrawNoTaggingQuestions(Long drawId);

    /**
     * One unclaimed, untagged draw per subject of the paper's questions; the parameter is the paper id.
     */
    @Insert("INSERT INTO exam_kemu_draw (exam_paper_id, subject_code, subject_name, draw_status, tagging_state)"
            + " SELECT s.paper_id, s.subject_code, MAX(s.subject_name), 0, 0 FROM exam_paper_structure s"
            + " WHERE s.paper_id = #{drawId} AND s.del_flag = 0 AND NOT EXISTS (SELECT 1 FROM exam_kemu_draw d"
            + " WHERE d.exam_paper_id = s.paper_id AND d.subject_code = s.subject_code) GROUP BY s.paper_id, s.subject_code")
    int insertListDraw(Long drawId);

}
