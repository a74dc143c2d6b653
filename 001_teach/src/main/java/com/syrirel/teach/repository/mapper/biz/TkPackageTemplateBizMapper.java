/*
 * MyBatis mapper for templates. It covers filtered listing, listing-status updates, bulk insert, a
 * group lookup from a SpreadTextPO message, and the highest serial within a group.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.dto.template.TemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateUpdateDto;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.repository.model.request.TemplateRequest;
import com.syrirel.teach.repository.model.vo.template.GroupVo;
import com.syrirel.teach.repository.model.vo.template.TemplateVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目包全文本转码--模板 数据访问层
 *
 */
@Mapper
public interface TkPackageTemplateBizMapper{

    List<TemplateVo> selectList(TemplateDto templateDto);

    int updateListingStatus(TemplateUpdateDto templateUpdateDto);

    int addTemplates(@Param("templates") List<TemplateRequest> templates);

    GroupVo selectGroupMsg(SpreadTextPO spreadTextMsg);


    /**
     * The return type is primitive int, so MyBatis rejects a null result here; the statement must
     * yield a value even for a group with no templates.
     */
    int selectMaxSerialByGroupNum(@Param("groupNumber") Long groupNumber);
}
