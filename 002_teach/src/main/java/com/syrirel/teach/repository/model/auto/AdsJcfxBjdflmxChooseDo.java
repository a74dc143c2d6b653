package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 选做题得分率 (ads_jcfx_bjdflmx_choose_do): the score rate of each question of a choose-one group.
 */
@Data
public class AdsJcfxBjdflmxChooseDo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String questionId;
    private String questionNum;
    private BigDecimal dfl;
}
