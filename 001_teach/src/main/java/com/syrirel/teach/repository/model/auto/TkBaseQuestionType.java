/*
 * Holds one tk_base_question_type row: a code, a name, term and subject codes, timestamps and a
 * delete flag, with Lombok-made accessors, builder and constructors.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Row of table tk_base_question_type (generator-style model, read by the tk.mybatis and the *Example mappers).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "tk_base_question_type")
public class TkBaseQuestionType implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long code;

    private String questionName;

    /**
     * Term and subject codes are the columns TkBaseQuestionTypeExample filters with equality or
     * IN.
     */
    private Long termCode;

    private Long subjectCode;

    private Date createTime;

    private Date updateTime;

    private Integer deleteFlag;

}
