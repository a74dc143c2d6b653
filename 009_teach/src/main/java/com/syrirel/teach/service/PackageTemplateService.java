/*
 * Declares template operations for question packages: listing and paging templates, batch add or
 * update, and linking templates to packages. It also covers file upload, pushing a package,
 * searching images by title keyword, and writing a zip download to the caller's stream.
 * downloadZipPackage and updateGroup both take SpreadTextPO, a message-queue model type.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.repository.model.dto.template.TemplateAnswerDto;
import com.syrirel.teach.repository.model.dto.template.TemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateEditDto;
import com.syrirel.teach.repository.model.dto.template.TemplateUpdateDto;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.repository.model.request.TemplateRequestList;
import com.syrirel.teach.repository.model.vo.template.TemplateMsgVo;
import com.syrirel.teach.repository.model.vo.template.TemplateVo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface PackageTemplateService {


    /**
     * 根据包id查询模板
     */
    List<TemplateVo> list(TemplateDto templateDto);


    /**
     * 获取所有上架的或者没有上架所有未下架的模板
     * @return
     */
    Pager getPage();

    /**
     * 批量添加或者修改模板
     */
    int update(TemplateUpdateDto templateUpdateDto);

    /**
     * 获取指定模板
     */
    TemplateMsgVo one(Long id);

    /**
     * 关联包id和模板id
     */
    Integer associateQuestion(TemplateEditDto templateEditDto);

    /**
     * 添加单个或多个模板
     */
    void addOrUpdateTemplates(TemplateRequestList templates);

    /**
     * 多文件上传
     */
    List<String> multiUpload(MultipartFile[] files);

    /**
     * 推送
     *
     * @return
     */
    String shopCode(Long packageNumber, String packageName, Long groupNumber);


    /**
     * 标题搜索关键字查询图片
     */
    List<String> answerList(TemplateAnswerDto templateAnswerDto);
    /**
     * 下载zip压缩包
     * @param spreadTextPO
     * @param outputStream
     */
    void downloadZipPackage(SpreadTextPO spreadTextPO, OutputStream outputStream) throws IOException;

    /**
     * Takes the same SpreadTextPO input as downloadZipPackage.
     */
    int updateGroup(SpreadTextPO spreadTextPO);

    /**
     * Uploads one file and returns a string-to-string map. It is declared to throw any checked
     * Exception, so callers must catch or rethrow Exception itself.
     */
    Map<String,String> multiUpload64(MultipartFile file) throws Exception;

    /**
     * Takes no arguments and returns nothing, so its effect shows only through side effects.
     */
    void runData();
}
