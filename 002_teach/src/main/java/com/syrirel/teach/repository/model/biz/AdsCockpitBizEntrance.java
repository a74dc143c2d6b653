package com.syrirel.teach.repository.model.biz;

import lombok.Data;

/**
 * 驾驶舱入口: a school with its exams and school years (ads_cockpit_biz_entrance)
 */
@Data
public class AdsCockpitBizEntrance {
    private Long schoolId;
    private String schoolName;
    private Long examId;
    private String examName;
    private Long yeartermId;
    private String yeartremName;
}
