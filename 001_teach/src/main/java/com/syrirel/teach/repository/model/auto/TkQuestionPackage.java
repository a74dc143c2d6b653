/*
 * Holds one row of tk_question_package as a Lombok bean. packageNumber also appears as a field of
 * the status and coordinate models. TkQuestionPackageExample filters on number, name, ISBN code,
 * grade, subject, create time and delete flag.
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
 * Row of table tk_question_package (generator-style model, read by the tk.mybatis and the *Example mappers).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "tk_question_package")
public class TkQuestionPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is a database identity key, so it is null before insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long packageNumber;

    private String packageName;

    private String isbnCode;

    private Long termId;

    private Long gradeId;

    private Long subjectId;

    /**
     * questionFilePage and answerFilePage are Strings, while their picture-page partners are
     * Integers.
     */
    private String questionFilePage;

    private Integer questionFilePicturePage;

    private String answerFilePage;

    private Integer answerFilePicturePage;

    private String startPath;

    private String questionFile;

    private Long creatorId;

    private Date createTime;

    private Date updateTime;

    private Integer deleteFlag;

}
