package com.syrirel.teach.repository.model.auto;

import lombok.Data;

@Data
public class AdsJcfxBjdflmxChooseDo {
    private String dfl;
    private Integer questionNum;
    private Long questionId;
    private String schoolCode;
    private Long examId;
    private String subjectCode;
}
