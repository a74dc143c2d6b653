/*
 * Carries a list of SubjectDTO sub-subjects, empty by default, plus a Short isComprehensive value.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class TagSubSubjectListVO {
    private List<SubjectDTO> subSubjects = new ArrayList<>();
    private Short isComprehensive;
}
