/*
 * Serializable Lombok data holder that pairs one grade id with lists of class ids and subject ids,
 * all held as strings rather than Long.
 */
package com.syrirel.teach.provider.system.model.dto.business;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TeacherGradeClassDto implements Serializable {

    private static final long serialVersionUID = -8391213230525626162L;

    private String gradeId;

    private List<String> classesIdList;

    private List<String> subjectIdList;
}
