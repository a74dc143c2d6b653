/*
 * Holds one tk_package_template row, which ties templateNumber to packageNumber and groupNumber.
 * It also carries templateType, pageNumber, filePath, listing and recording statuses, serialNumber
 * and a finishTime. Lombok generates accessors, a builder and constructors.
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
 * Row of table tk_package_template (generator-style model, read by the tk.mybatis and the *Example mappers).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "tk_package_template")
public class TkPackageTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns id on insert (IDENTITY), so a new row leaves it null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long templateNumber;

    private Long packageNumber;

    private Long groupNumber;

    private Integer templateType;

    private String pageNumber;

    private String filePath;

    private Integer listingStatus;

    private Integer recordingStatus;

    private Integer serialNumber;

    private Long creatorId;

    /**
     * This is a java.util.Date like createTime, but TkPackageTemplateExample has no condition on
     * it.
     */
    private Date finishTime;

    private Date createTime;

    private Date updateTime;

    private Integer deleteFlag;

}
