/*
 * Reads question packages: one package by id through the generated mapper, and a page of packages
 * plus a total count through the custom mapper. The class keeps no state apart from the two
 * injected mappers. getPage and getPageCount are separate queries, so the caller combines them
 * into a paged result.
 */
package com.syrirel.teach.repository.dao.packet;

import com.syrirel.teach.commons.errorcode.TestErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class QuestionPackageDaoImpl{

    @Resource
    private TkQuestionPackageMapper questionPackageMapper;

    @Resource
    private TkQuestionPackageBizMapper questionPackageBizMapper;

    public TkQuestionPackage getById(Long packetId) {
        // A null id is rejected with a business error before any query runs.
        if (packetId == null) {
            throw BusinessException.of((TestErrorCode.PACKET_ID_REQUIRD));
        }
        return questionPackageMapper.selectById(packetId);
    }

    public List<TkQuestionPackage> getPage(Integer current, Integer pageSize) {
        return questionPackageBizMapper.page(current,pageSize);
    }

    public Integer getPageCount() {
        return questionPackageBizMapper.getPageCount();
    }
}
