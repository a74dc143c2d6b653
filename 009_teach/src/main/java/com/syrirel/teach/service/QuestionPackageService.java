/*
 * Declares the question-package operations. These cover creating or editing packages, uploading
 * question and answer PDFs, turning PDF pages into pictures, grouping a package's questions by
 * hand or evenly, and listing, viewing and deleting packages. They also cover downloading files
 * and supplying dropdown and region-tree data for the forms. Per-package lookups take a
 * packageNumber, except packageBaseInfo, which takes a package id. downloadFile writes straight
 * into the servlet response and lets I/O failures surface as IOException.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.request.AddGroupRequest;
import com.syrirel.teach.repository.model.request.PackageCreateRequest;
import com.syrirel.teach.repository.model.request.PackageListRequest;
import com.syrirel.teach.repository.model.vo.questionPackage.ComboxVO;
import com.syrirel.teach.repository.model.vo.questionPackage.ImagesVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageAvaGroupVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageBaseInfoVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageGroupListVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageListVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageQueryPictureVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 题包管理：建包、页面图片、分组、列表
 */
public interface QuestionPackageService {

    /**
     * 创建人、学段（年级、学科）下拉
     */
    ComboxVO combox();

    /**
     * 地区信息：按层级、上级地区
     */
    List<BaseTree> area(Integer grade, Long parentId);

    /**
     * 查看题目/答案（图片）
     */
    PackageQueryPictureVO packageQueeryPicture(Long packageNumber, Integer templateType);

    /**
     * 自动平均分组
     */
    List<PackageAvaGroupVO> packageAverageGroup(Long packageNumber, Integer groupNumber);

    /**
     * 保存/修改分组
     */
    void questionAddGroup(AddGroupRequest dto);

    /**
     * 查看分组回显
     */
    AddGroupRequest getGroupDetail(Long packageNumber);

    /**
     * 查看分组集合
     */
    List<PackageGroupListVO> packageQueryGroup(Long packageNumber);

    /**
     * 模版化详情：分组下第 current 个模版
     */
    RestResponse<List<Long>> packageQueryGroupDetail(Long packageNumber, Long groupNumber, Integer current);

    /**
     * 题目/答案pdf上传
     */
    Map<String, Object> packagePdfUploading(MultipartFile file);

    /**
     * Takes a packageNumber and returns nothing, so a failed delete can only show up as an
     * exception.
     */
    void packageDelete(Long packageNumber);

    /**
     * 上传题包 step-1：新建或修改
     */
    TkQuestionPackage packageCreate(PackageCreateRequest createRequest);

    PackageBaseInfoVO packageBaseInfo(Long packageId);

    /**
     * Returns the page picture locations as a plain string list. pdfToPictureV2 takes the same
     * fileUrl but returns an ImagesVo instead.
     */
    List<String> pdfToPicture(String fileUrl);

    ImagesVo pdfToPictureV2(String fileUrl);

    /**
     * 下载（铺码）文件
     */
    void downloadFile(String urlStr, String fileName, HttpServletResponse response) throws IOException;

    /**
     * Returns one page of packages together with its paging data in PagerResult.
     */
    PagerResult<PackageListVo> getList(PackageListRequest request);
}
