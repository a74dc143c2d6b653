/*
 * Passes a school id, exam id, list of class ids and subject code unchanged to the extended
 * mapper's selected-question query and returns its rows.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsJcfxBjdflmxExMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmxChooseDo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBjdflmxChooseDoDaoImpl {

    @Resource
    private AdsJcfxBjdflmxExMapper adsJcfxBjdflmxExMapper;

    /**
     * No argument is checked here, so null or empty values reach the mapper query exactly as
     * given.
     */
    public List<AdsJcfxBjdflmxChooseDo> querySelectedQuestion(String schoolId, Long examId, List<String> classIds, String subjectCode) {
        return adsJcfxBjdflmxExMapper.querySelectedQuestion(schoolId, examId, classIds, subjectCode);
    }
}
