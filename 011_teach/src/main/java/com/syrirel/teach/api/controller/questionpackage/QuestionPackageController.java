/*
 * Serves the question-package endpoints: dropdown and area data, package creation, PDF upload,
 * PDF-to-image conversion, page marking for templates, grouping (automatic average split, saving
 * and reading groups), listing, deletion, file download and a final audit. Each handler forwards
 * its parameters to one of three injected services and returns a RestResponse. In most handlers
 * the service call runs first, and only the finished value is handed to
 * RequestProcessUtil.processWithoutParam, so the wrapper sees a ready result rather than the call
 * itself. addOrUpdateTemplates and packageQueryGroupDetail run their service call inside the
 * wrapper. packageCreate, getList and downloadFile use no wrapper at all.
 */
package com.syrirel.teach.api.controller.questionpackage;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.request.AddGroupRequest;
import com.syrirel.teach.repository.model.request.PackageCreateRequest;
import com.syrirel.teach.repository.model.request.PackageListRequest;
import com.syrirel.teach.repository.model.request.TemplateRequestList;
import com.syrirel.teach.repository.model.vo.questionPackage.ComboxVO;
import com.syrirel.teach.repository.model.vo.questionPackage.ImagesVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageAvaGroupVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageBaseInfoVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageGroupListVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageListVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageQueryPictureVO;
import com.syrirel.teach.service.PackageTemplateService;
import com.syrirel.teach.service.QuestionAuditService;
import com.syrirel.teach.service.QuestionPackageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Description 试题管理-题包管理
 **/
@Api(value = "题包管理", tags = "题包管理")
@RestController
@RequestMapping
public class QuestionPackageController {

    /**
     * Handles most of the package operations: combox, area, pictures, grouping, upload, deletion,
     * creation, conversion, download and listing.
     */
    @Resource
    private QuestionPackageService packageService;

    /**
     * Used only by addOrUpdateTemplates to store the page marks.
     */
    @Resource
    private PackageTemplateService packageTemplateService;

    /**
     * Used only by finalAudit.
     */
    @Resource
    private QuestionAuditService questionAuditService;

    @ApiOperation("题包管理-创建人、题包进度")
    @GetMapping("/package/combox")
    public RestResponse<ComboxVO> combox() {
        // The service runs here, before the wrapper, so any exception it throws leaves this method
        // directly rather than through RequestProcessUtil.
        ComboxVO comboxVO = packageService.combox();
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(comboxVO));
    }

    @ApiOperation("地区信息")
    @GetMapping("/package/area")
    public RestResponse<List<BaseTree>> area(Integer grade, Long parentId) {
        // grade and parentId are plain query parameters without @RequestParam, so either may be
        // absent from the query and reach the service as null.
        List<BaseTree> area = packageService.area(grade, parentId);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(area));
    }


    @ApiOperation("题包管理-查看题目/答案（图片）")
    @GetMapping("/package/query/picture")
    public RestResponse<PackageQueryPictureVO> packageQueeryPicture(@RequestParam("packageNumber") Long packageNumber,
                                                                    @RequestParam("templateType") Integer templateType) {
        // templateType is passed straight through; the service decides which images it selects.
        PackageQueryPictureVO vo = packageService.packageQueeryPicture(packageNumber, templateType);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(vo));
    }


    @ApiOperation("题包管理-自动平均分组")
    @GetMapping("/package/average/grouping")
    public RestResponse<List<PackageAvaGroupVO>> packageAverageGroup(@RequestParam("packageNumber") Long packageNumber,
                                                                     @RequestParam("groupNumber") Integer groupNumber) {
        // groupNumber is the number of groups requested for the automatic split, and the service's
        // list of groups is returned as is.
        List<PackageAvaGroupVO> vos = packageService.packageAverageGroup(packageNumber, groupNumber);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(vos));
    }


    @ApiOperation("题包管理-保存/修改分组")
    @PostMapping("/package/add/grouping")
    public RestResponse<String> questionAddGroup(@RequestBody AddGroupRequest dto) {
        // Any result of the service is discarded; once the call returns without throwing, the
        // reply text is fixed.
        packageService.questionAddGroup(dto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success("保存成功"));
    }


    @ApiOperation("题包管理-查看分组回显")
    @GetMapping("/package/query/group/detail")
    public RestResponse<AddGroupRequest> getGroupDetail(
            @RequestParam(value = "packageNumber", required = true) Long packageNumber) {
        // The detail comes back in the same AddGroupRequest shape that questionAddGroup accepts,
        // so a client can edit it and post it back.
        AddGroupRequest groupDetail = packageService.getGroupDetail(packageNumber);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(groupDetail));
    }


    @ApiOperation("题包管理-标记题目/答案包页码")
    @PostMapping("/package/creat/templates")
    public RestResponse<String> addOrUpdateTemplates(@RequestBody TemplateRequestList templates) {
        // Here the service call sits inside the lambda that is passed to
        // RequestProcessUtil.process together with the body.
        return RequestProcessUtil.process(templates, r -> {
            packageTemplateService.addOrUpdateTemplates(templates);
            return RestResponse.success("成功");
        });
    }


    @ApiOperation("题包管理-查看分组集合")
    @GetMapping("/package/query/grouping")
    public RestResponse<List<PackageGroupListVO>> packageQueryGroup(@RequestParam("packageNumber") Long packageNumber) {
        // Same pattern as the other read handlers: the service is queried first, and then the
        // ready list is wrapped.
        List<PackageGroupListVO> vos = packageService.packageQueryGroup(packageNumber);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(vos));
    }


    @ApiOperation("题包管理-模版化详情-模版id集合")
    @GetMapping("/package/query/grouping/detail")
    public RestResponse<List<Long>> packageQueryGroupDetail(@RequestParam("packageNumber") Long packageNumber,
                                                            @RequestParam("groupNumber") Long groupNumber,
                                                            @RequestParam("current") Integer current) {
        // The service itself returns the RestResponse, so the supplier passes it through
        // unchanged. current is forwarded along with the package number and the group number.
        return RequestProcessUtil.processWithoutParam(() -> packageService.packageQueryGroupDetail(packageNumber, groupNumber, current));
    }


    @ApiOperation("题包管理-题目/答案pdf上传")
    @PostMapping("/package/pdf/uploading")
    public RestResponse<Map<String, Object>> packagePdfUploading(@RequestPart("file") MultipartFile file) {
        // The multipart part must be named file; the map returned by the service is sent back
        // unchanged.
        Map<String, Object> map = packageService.packagePdfUploading(file);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(map));
    }


    @ApiOperation("题包管理-删除题包")
    @PostMapping("/package/delete")
    public RestResponse packageDelete(@RequestParam("packageNumber") Long packageNumber) {
        // This is mapped as POST, yet the package number arrives as a request parameter rather
        // than in a body.
        packageService.packageDelete(packageNumber);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success("删除成功"));
    }


    @ApiOperation("题包管理-上传题包 step-1")
    @PostMapping(value = "/package/create")
    public RestResponse<TkQuestionPackage> packageCreate(@RequestBody PackageCreateRequest createRequest) {
        // No RequestProcessUtil wrapper: the package entity returned by the service is sent
        // directly as the success payload.
        return RestResponse.success(packageService.packageCreate(createRequest));
    }


    @ApiOperation("题包管理-获取题包基础信息")
    @GetMapping(value = "/package/baseInfo")
    public RestResponse<PackageBaseInfoVO> packageBaseInfo(@RequestParam("packageId") Long packageId) {
        // This parameter is named packageId, while the other endpoints take packageNumber.
        PackageBaseInfoVO vo = packageService.packageBaseInfo(packageId);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(vo));
    }


    @ApiOperation("题包管理-pdf转图片")
    @PostMapping(value = "/package/pdfToPicture")
    public RestResponse<List<String>> pdfToPicture(@RequestParam("fileUrl") String fileUrl) {
        // Returns the service's list of strings for the PDF at fileUrl. pdfToPictureV2 below takes
        // the same input but returns an ImagesVo.
        List<String> stringList = packageService.pdfToPicture(fileUrl);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(stringList));
    }


    @ApiOperation("题包管理-pdf转图片V2")
    @PostMapping(value = "/package/pdfToPictureV2")
    public RestResponse<ImagesVo> pdfToPictureV2(@RequestParam("fileUrl") String fileUrl) {
        ImagesVo stringList = packageService.pdfToPictureV2(fileUrl);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(stringList));
    }


    @ApiOperation("题包管理-下载铺码文件")
    @GetMapping("/package/download/file")
    public void downloadFile(@RequestParam("urlStr") String urlStr, @RequestParam("fileName") String fileName, HttpServletResponse servletResponse) throws IOException {
        // The handler returns nothing itself. It passes the HttpServletResponse to the service
        // along with the URL and the file name, and any IOException propagates out of this method.
        packageService.downloadFile(urlStr, fileName, servletResponse);
    }


    @ApiOperation("题包管理-题包列表")
    @PostMapping(value = "/package/getList")
    public RestResponse<List<PackageListVo>> getList(@RequestBody PackageListRequest request) {
        // No wrapper: the paged result is split into its list and its pager for the response.
        PagerResult<PackageListVo> result = packageService.getList(request);
        return RestResponse.success(result.getResult(), result.getPager());
    }



    @ApiOperation("题包模板化终审")
    @PostMapping(value = "/package/finalAudit")
    public RestResponse finalAudit(@RequestParam("questionNumber") Long questionNumber,
                                    @RequestParam("coordinateNumber") Long coordinateNumber) {
        // This endpoint passes null as the third argument to finalAudit.
        questionAuditService.finalAudit(questionNumber, coordinateNumber, null);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success("操作成功"));
    }
}
