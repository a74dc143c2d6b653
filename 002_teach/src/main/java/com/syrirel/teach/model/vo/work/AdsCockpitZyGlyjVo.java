/*
 * Groups three homework-warning entries of the same shape into one response, and any entry not set
 * stays null.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("作业预警")
@Data
@Accessors(chain = true)
public class AdsCockpitZyGlyjVo {

    private AdsCockpitZyGlyjItermVo fulfilVo;

    private AdsCockpitZyGlyjItermVo effectVo;

    private AdsCockpitZyGlyjItermVo errorVo;


}
