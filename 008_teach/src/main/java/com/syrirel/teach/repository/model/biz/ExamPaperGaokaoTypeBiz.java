/*
 * Maps exam_paper_gaokao_type, a lookup row pairing an id with a gaokao paper type name.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@TableName("exam_paper_gaokao_type")
@Data
public class ExamPaperGaokaoTypeBiz {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 高考卷型名字  （全国Ⅰ卷，全国Ⅱ卷等等都是高考试卷，但是代表的卷型不一样）
     */
    private String gaokaoTypeName;

}
