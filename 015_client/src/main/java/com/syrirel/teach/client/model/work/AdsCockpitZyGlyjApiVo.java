package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 作业管理意见vo对象
 *
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdsCockpitZyGlyjApiVo implements Serializable {
    /**
     * 次ceo驾驶舱-决策参考-作业管理意见子vo(完成度)
     */
    private AdsCockpitZyGlyjItermApiVo fulfilVo;

    /**
     * 次ceo驾驶舱-决策参考-作业管理意见子vo(效果)
     */
    private AdsCockpitZyGlyjItermApiVo effectVo;

    /**
     * 次ceo驾驶舱-决策参考-作业管理意见子vo(订正)
     */
    private AdsCockpitZyGlyjItermApiVo errorVo;
}
