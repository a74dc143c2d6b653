/*
 * Serves lookup and import requests over the question-bank base tables through KnowledgeGraphDao,
 * reshaping rows into code/name view objects. Flat lists are grouped by term, subject, textbook or
 * parent code. Knowledge points and chapters are rebuilt into trees from their parent codes, or
 * into single root-to-leaf chains for given codes. checkData turns imported spreadsheet rows into
 * four levels of knowledge rows and inserts them in one batch. Stage, grade and subject data comes
 * from the remote UcStageApi and is cached in Redis for two hours, while mutable instance fields
 * serve as scratch state for the synchronized methods.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.excel.pojo.KnowledgeImport;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.model.vo.UcGradeVo;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;
import com.syrirel.teach.repository.dao.KnowledgeGraphDao;
import com.syrirel.teach.repository.model.auto.TkBaseChapter;
import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseExam;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkBaseTextbook;
import com.syrirel.teach.repository.model.auto.TkBaseVolume;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.TextBookFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.VolumeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.GradeVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.SubjectVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.BaseTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.ExamTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.TextBookFeignVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.VolumeFeignVo;
import com.syrirel.teach.service.KnowledgeGraphFeignService;
import com.syrirel.teach.service.KnowledgeGraphService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring keeps one shared instance of this service, so the fields start, finnish, allList and
 * allListKnowledge are shared by all callers; only the synchronized methods read and write them.
 */
@Slf4j
@Service
public class KnowledgeGraphFeignServiceImpl implements KnowledgeGraphFeignService {
    @Resource
    private KnowledgeGraphDao knowledgeGraphDao;

    /**
     * The name selects the Feign client bean that supplies stage, grade and subject data to
     * sysList and getStageAndGradeAndSubjectMap.
     */
    @Resource(name = "ucStageApiFeignClient")
    private UcStageApi ucStageApi;

    /**
     * Used only to hand file imports on.
     */
    @Resource
    private KnowledgeGraphService knowledgeGraphService;


    @Override
    public TextBookVo list(KnowledgeGraphDto knowledgeGraphDto) {
        return null;
    }

    /**
     * Runs one DAO query per request element and appends one entry per term/subject pair found. An
     * element that matches nothing adds nothing, and a pair found by two elements appears once per
     * element.
     */
    @Override
    public List<TextBookFeignVo> textBookList(List<TextBookFeignDto> knowledgeGraphDto) {
        List<TextBookFeignVo> result = new ArrayList<>();
        knowledgeGraphDto.forEach(e -> {
            // Term and subject ids are checked for each element just before that element's query,
            // under the PARAMSERROR code.
            Assert.notNull(e.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
            Assert.notNull(e.getSubjectIds(), KnowledgeGraphErrorCode.PARAMSERROR);
            //遍历学段列表
            List<TkBaseTextbook> tkBaseTextbookList = knowledgeGraphDao.textBookListFeign(e);
            if (CollectionUtils.isEmpty(tkBaseTextbookList)) {
                // Inside forEach this return only skips the current element, not the rest of the
                // list.
                return;
            }
            //按学段与学科分组，查询出对应组
            tkBaseTextbookList.stream().collect(Collectors.groupingBy(x ->
                            x.getTermCode() + "-" + x.getSubjectCode())).
                    forEach((k, v) -> {
                        // The group key joins term and subject codes with "-" and is split back
                        // here, so the key 120000-100015 yields termId 120000 and subjectId
                        // 100015. Group order follows the HashMap built by groupingBy, not the
                        // query order.
                        TextBookFeignVo textBookFeignVo = new TextBookFeignVo();
                        textBookFeignVo.setTermId(Long.valueOf(k.split("-")[0]));
                        textBookFeignVo.setSubjectId(Long.valueOf((k.split("-")[1])));
                        // Each textbook row becomes a code/name pair; the callback sets name from
                        // textbookName and code from code.
                        textBookFeignVo.setDataList(CglibUtil.copyList(v, BaseTypeVo::new, (source, target) -> {
                            target.setName(source.getTextbookName());
                            target.setCode(source.getCode());
                        }));
                        result.add(textBookFeignVo);
                    });
        });
        return result;
    }

    /**
     * Groups exam rows by term code into one ExamTypeVo per term, each listing the code and
     * qualityName of its rows; an empty query result returns an empty list.
     */
    @Override
    public List<ExamTypeVo> examTypeList(ExamTypeFeignDto knowledgeGraphDto) {
        List<TkBaseExam> tkBaseExams = knowledgeGraphDao.examTypeListFeign(knowledgeGraphDto);
        if (CollectionUtils.isEmpty(tkBaseExams)) {
            return new ArrayList<>(0);
        }
        List<ExamTypeVo> dataList = new ArrayList<>();
        //分组，查询返回
        tkBaseExams.stream().collect(Collectors.groupingBy(TkBaseExam::getTermCode)).forEach((k, v) -> {
            ExamTypeVo examTypeVo = new ExamTypeVo();
            examTypeVo.setTermId(k);
            examTypeVo.setDataList(CglibUtil.copyList(v, BaseTypeVo::new, (x, y) -> {
                y.setCode(x.getCode());
                y.setName(x.getQualityName());
            }));
            dataList.add(examTypeVo);
        });
        return dataList;
    }

    /**
     * Requires a dictionary type and maps each matching dictionary row to a code/name pair in
     * query order; unlike the grouped lookups it has no empty check and streams the DAO result as
     * returned.
     */
    @Override
    public List<TextBookVo> dictionaryList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getDictionaryType(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseDictionary> tkBaseDictionaryList = knowledgeGraphDao.dictionaryList(knowledgeGraphDto);
        return tkBaseDictionaryList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getDictionaryName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

    /**
     * Requires a subject id; each subject-quality row becomes a code/name pair in query order.
     */
    @Override
    public List<TextBookVo> subjectQualityList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseSubjectQuality> tkBaseSubjectQualityList = knowledgeGraphDao.subjectQualityList(knowledgeGraphDto);
        return tkBaseSubjectQualityList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getQualityName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

    /**
     * Groups question-type rows by subject code, one QuestionTypeVo per subject; an empty query
     * result returns an empty list. The local named examTypeVo below holds a QuestionTypeVo.
     */
    @Override
    public List<QuestionTypeVo> questionTypeList(QuestionTypeFeignDto knowledgeGraphDto) {
        List<TkBaseQuestionType> tkBaseQuestionTypeList = knowledgeGraphDao.questionTypeListFeign(knowledgeGraphDto);
        if (CollectionUtils.isEmpty(tkBaseQuestionTypeList)) {
            return new ArrayList<>(0);
        }
        List<QuestionTypeVo> dataList = new ArrayList<>();
        //分组，查询返回
        tkBaseQuestionTypeList.stream().collect(Collectors.groupingBy(TkBaseQuestionType::getSubjectCode)).forEach((k, v) -> {
            QuestionTypeVo examTypeVo = new QuestionTypeVo();
            examTypeVo.setSubjectId(k);
            examTypeVo.setDataList(CglibUtil.copyList(v, BaseTypeVo::new, (x, y) -> {
                y.setCode(x.getCode());
                y.setName(x.getQuestionName());
            }));
            dataList.add(examTypeVo);
        });
        return dataList;
    }

    /**
     * Requires a question-type id and maps each template row to a code/name pair in query order.
     */
    @Override
    public List<TextBookVo> questionTemplateList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTypeId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseQuestionTemplate> tkBaseQuestionTemplateList = knowledgeGraphDao.questionTemplateList(knowledgeGraphDto);
        return tkBaseQuestionTemplateList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getTemplateName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

    /**
     * 获取册别列表 (feign调用用)
     *
     * @param knowledgeGraphDto
     * @return
     */
    @Override
    public List<VolumeFeignVo> tkVolumeList(VolumeFeignDto knowledgeGraphDto) {
        // Volumes are grouped by textbook code, so each VolumeFeignVo lists the volumes of one
        // textbook; an empty query result returns an empty list before any grouping.
        List<TkBaseVolume> tkBaseVolumes = knowledgeGraphDao.tkVolumeListFeign(knowledgeGraphDto);
        if (CollectionUtils.isEmpty(tkBaseVolumes)) {
            return new ArrayList<>(0);
        }
        List<VolumeFeignVo> resultList = new ArrayList<>();
        tkBaseVolumes.stream().collect(Collectors.groupingBy(TkBaseVolume::getTextbookCode)).forEach((k, v) -> {
            VolumeFeignVo volumeFeignVo = new VolumeFeignVo();
            volumeFeignVo.setTextBookId(k);
            volumeFeignVo.setDataList(CglibUtil.copyList(v, BaseTypeVo::new, (x, y) -> {
                y.setCode(x.getCode());
                y.setName(x.getVolumeName());
            }));
            resultList.add(volumeFeignVo);
        });
        return resultList;
    }

    /**
     * 查询知识点
     *
     * @param knowledgeDto
     * @return
     */
    @Override
    public List<KnowledgeVo> knowledgeList(KnowledgeDto knowledgeDto) {
        // Term and subject select the whole knowledge set whose tree is built below.
        Assert.notNull(knowledgeDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);

        List<TkBaseKnowledge> tkBaseKnowledgeList = knowledgeGraphDao.knowledgeList(knowledgeDto);
        //code->parentCode 映射
        List<KnowledgeVo> allNode = tkBaseKnowledgeList.stream().map(e -> {
            // Each row becomes a node with its code as id and its stored parent code; getChildren
            // later links nodes by matching these two values.
            KnowledgeVo knowledgeVo = new KnowledgeVo();
            knowledgeVo.setId(e.getCode());
            knowledgeVo.setName(e.getKnowledgeName());
            knowledgeVo.setParentCode(e.getPartenCode());
            return knowledgeVo;
        }).collect(Collectors.toList());

        //得到父节点
        List<KnowledgeVo> parentNode = allNode.stream().filter(e -> {
            // Roots are nodes with parent code 0. A node whose non-zero parent code matches no
            // node in the set is reached from no root and so is left out of the result.
            if (e.getParentCode() == 0) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());

        for (KnowledgeVo tkBaseKnowledge :
                parentNode) {
            // Children are attached only when present, so leaves and childless roots keep
            // childKnowledge unset rather than holding an empty list.
            List<KnowledgeVo> childrenNode = getChildren(tkBaseKnowledge, allNode);
            if(!childrenNode.isEmpty()){
                tkBaseKnowledge.setChildKnowledge(childrenNode);
            }

        }
        // Only roots are returned; deeper levels hang off them through childKnowledge.
        return parentNode;
    }

    /**
     * Same tree building as knowledgeList, applied to the chapters of one volume; term, subject,
     * textbook and volume ids are all required.
     */
    @Override
    public List<KnowledgeVo> tkChapterList(KnowledgeGraphDto knowledgeGraphDto) {
        paramCheck(knowledgeGraphDto);
        Assert.notNull(knowledgeGraphDto.getVolumeId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseChapter> tkBaseChapterList = knowledgeGraphDao.tkChapterList(knowledgeGraphDto);

        //code->parentCode 映射
        List<KnowledgeVo> allNode = tkBaseChapterList.stream().map(e -> {
            // The chapter name fills the node name, and code and parent code link the levels as in
            // knowledgeList.
            KnowledgeVo knowledgeVo = new KnowledgeVo();
            knowledgeVo.setId(e.getCode());
            knowledgeVo.setName(e.getChapterName());
            knowledgeVo.setParentCode(e.getPartenCode());
            return knowledgeVo;
        }).collect(Collectors.toList());

        //得到父节点
        List<KnowledgeVo> parentNode = allNode.stream().filter(e -> {
            if (e.getParentCode() == 0) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());

        for (KnowledgeVo tkBaseKnowledge :
                parentNode) {
            List<KnowledgeVo> childrenNode = getChildren(tkBaseKnowledge, allNode);
            if(!childrenNode.isEmpty()){
                tkBaseKnowledge.setChildKnowledge(childrenNode);
            }

        }
        return parentNode;
    }

    /**
     * Hands the upload to KnowledgeGraphService and returns its result unchanged.
     */
    @Override
    public List<String> importKnowledge(MultipartFile file) {
        // the import runs in the managed KnowledgeGraphService, whose checkData fills the list it returns
        return knowledgeGraphService.importKnowledge(file);
    }


    AtomicLong index = new AtomicLong(100L);

    /**
     * The next level-one code; checkData sets it from the largest stored level-one code, then
     * advances it.
     */
    Long start = 100L;
    /**
     * Gets "term/subject" for each successful checkData run, for example "120000/100015"; as an
     * instance field it keeps entries from earlier calls.
     */
    List<String> finnish = new ArrayList<>();

    /**
     * Builds four levels of knowledge rows from import rows and inserts them in one batch. Term
     * and subject come from the first row and apply to every row, so an empty list fails at
     * get(0). Each level keeps a map from name to assigned code, which the next level uses to find
     * a child's parent. The method is synchronized because it writes the shared fields start and
     * finnish.
     */
    @Override
    public synchronized void checkData(List<KnowledgeImport> dataImportList) {
        //确认一些公共属性
        Long termCode = dataImportList.get(0).getTermCode();
        Long subjectCode = dataImportList.get(0).getSubjectCode();
        // These maps are keyed by name alone, so each level finds a row's parent code through the
        // parent's name.
        Map<String, Long> one = new HashMap<>();
        Map<String, Long> two = new HashMap<>();
        Map<String, Long> three = new HashMap<>();
        Map<String, Long> four = new HashMap<>();
        List<TkBaseKnowledge> inserts = new ArrayList<>();
        // 一级
        List<String> oneList = dataImportList.stream().filter(e -> e.getOne() != null).filter(distinctByKey(KnowledgeImport::getOne)).map(KnowledgeImport::getOne).distinct().collect(Collectors.toList());
        // oneList holds each non-null level-one name once, in first-seen order; ones numbers them
        // from 1 and becomes their sort value.
        Long ones = 1L;
        // The field is reassigned from the DAO on every call, so no value left from an earlier
        // import is reused.
        start = knowledgeGraphDao.nextLevelOneKnowledgeCode();
        Iterator<String> oneIterator = oneList.iterator();
        while (oneIterator.hasNext()) {
            String next = oneIterator.next();
            // Level-one codes come from the field start, one per distinct name in first-seen
            // order. With 100 stored as the largest level-one code, names A and B get 101 and 102.
            long oneCode = start;
            one.put(next, oneCode);
            //一级父id都为 0
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(0L, 1, oneCode, subjectCode, termCode, next, ones++);
            inserts.add(tkBaseKnowledge);
            // This advances the field, so after the loop it holds one past the last level-one code
            // used.
            start++;
        }
        // 二级
        List<String> twoList = dataImportList.stream().filter(e -> e.getTwo() != null).filter(distinctByKey(KnowledgeImport::getTwo)).map(e -> {
            // Pairs each level-two name with its parent's code as "name@parentCode". distinctByKey
            // has already kept only the first row for each level-two name, so a name listed under
            // two level-one parents is attached to the first only. A row with a level-two name but
            // no level-one name yields "name@null", and Long.valueOf("null") then throws below.
            Long parentCode = one.get(e.getOne());

            return e.getTwo() + "@" + parentCode;
        }).distinct().collect(Collectors.toList());
        Long twos = 1L;
        // From here on this local start shadows the field; it holds the current child's position
        // under its parent.
        Long start = 1L;
        Iterator<String> twoIterator = twoList.iterator();
        // Counts children already numbered per parent code. A child's code is parent*100 plus its
        // position, two decimal digits per level: under parent 101 the first child gets 10101 and
        // the second 10102.
        Map<Long, Long> twoCountMap = new HashMap<>();
        while (twoIterator.hasNext()) {
            Long code = 1L;
            String[] split = twoIterator.next().split("@");
            twos = Long.valueOf(split[1]);
            // A parent already seen continues its count; a new parent starts at 1.
            if (twoCountMap.get(twos) != null) {
                start = twoCountMap.get(twos) + 1;
                code = twos * 100 + start;
                twoCountMap.put(Long.valueOf(split[1]), start);
            } else {
                start = 1L;
                twoCountMap.put(twos, start);
                code = twos * 100 + start;
            }

            two.put(split[0], code);
            // The position under the parent doubles as the stored sort value.
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(twos, 2, code, subjectCode, termCode, split[0], start);
            inserts.add(tkBaseKnowledge);
        }
        // 三级
        List<String> threeList = dataImportList.stream().filter(e -> e.getThree() != null).filter(distinctByKey(KnowledgeImport::getThree)).map(e -> {
            // Level three repeats the level-two scheme one level down with parents looked up by
            // level-two name; parent 10101 gives children 1010101, 1010102 and so on.
            Long parentCode = two.get(e.getTwo());
            return e.getThree() + "@" + parentCode;
        }).distinct().collect(Collectors.toList());

        Long threeIndex = 0L;
        Long threes = 1L;
        Long start1 = 1L;
        Iterator<String> threeIterator = threeList.iterator();
        Map<Long, Long> threeCountMap = new HashMap<>();
        while (threeIterator.hasNext()) {
            Long code = 1L;
            String[] split = threeIterator.next().split("@");
            threes = Long.valueOf(split[1]);
            if (threeCountMap.get(threes) != null) {
                start1 = threeCountMap.get(threes) + 1;
                code = threes * 100 + start1;
                threeCountMap.put(threes, start1);
            } else {
                start1 = 1L;
                threeCountMap.put(threes, start1);
                code = threes * 100 + start1;
            }

            //排序号
            Long sortCode = Long.valueOf(split[1]) * 1000 + (threeIndex);
            three.put(split[0], code);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(Long.valueOf(split[1]), 3, code, subjectCode, termCode, split[0], start1);
            inserts.add(tkBaseKnowledge);
            threeIndex++;
        }
        // 四级
        List<String> fourList = dataImportList.stream().filter(e -> e.getFour() != null).filter(distinctByKey(KnowledgeImport::getFour)).map(e -> {
            // Level four follows the same scheme, with parents looked up by level-three name.
            Long parentCode = three.get(e.getThree());

            return e.getFour() + "@" + parentCode;
        }).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());

        Long fourIndex = 0L;
        Long fours = 1L;
        Long start2 = 1L;
        Iterator<String> fourIterator = fourList.iterator();
        Map<Long, Long> fourCountMap = new HashMap<>();
        while (fourIterator.hasNext()) {
            Long code = 1L;
            String[] split = fourIterator.next().split("@");
            // A name containing "@" splits into more than two parts. The method then throws
            // without inserting any level and without recording the term and subject.
            if (split.length > 2) {
                throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
            }
            // split[1] is the parent's level-three code; parent 1010101 gives first child
            // 101010101.
            fours = Long.valueOf(split[1]);
            if (fourCountMap.get(fours) != null) {
                start2 = fourCountMap.get(fours) + 1;
                code = fours * 100 + start2;
                fourCountMap.put(fours, start2);
            } else {
                start2 = 1L;
                fourCountMap.put(fours, start2);
                code = fours * 100 + start2;
            }

            //排序号
            Long sortCode = Long.valueOf(split[1]) * 1000 + (fourIndex);
            four.put(split[0], code);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(Long.valueOf(split[1]), 4, code, subjectCode, termCode, split[0], start2);
            inserts.add(tkBaseKnowledge);
            fourIndex++;
        }

        // The insert runs only when each level's name map holds as many entries as that level's
        // list of distinct name@parent pairs; otherwise the call throws and nothing from this
        // import is written.
        boolean flag = one.size() == oneList.size() && two.size() == twoList.size() && three.size() == threeList.size()
                && four.size() == fourList.size();
        if (flag) {
            // One batch call carries all four levels in the order built above, level one first;
            // the term/subject pair is recorded only after it returns.
            knowledgeGraphDao.insertKnowledgeBatch(inserts);
            finnish.add(termCode+"/"+subjectCode);
        } else {
            throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
        }
    }

    /**
     * Returns a stateful filter that passes the first element for each key and drops later ones,
     * since putIfAbsent returns null only when the key is new. Each call creates its own map, so
     * every stream starts with no keys seen. ConcurrentHashMap rejects null keys, which is why
     * checkData filters out null names before applying it.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Builds an unsaved knowledge row; sort goes to sortCode, and parentCode is 0 for level one.
     */
    private TkBaseKnowledge toKnowledge(Long parentCode, int level, Long code, Long subjectCode, Long termCode, String name, Long sort) {
        TkBaseKnowledge tkBaseKnowledge = new TkBaseKnowledge();
        tkBaseKnowledge.setPartenCode(parentCode);
        tkBaseKnowledge.setLevel(level);
        tkBaseKnowledge.setCode(code);
        tkBaseKnowledge.setSortCode(sort);
        tkBaseKnowledge.setSubjectCode(subjectCode);
        tkBaseKnowledge.setTermCode(termCode);
        tkBaseKnowledge.setKnowledgeName(name);
        return tkBaseKnowledge;
    }

    /**
     * Required by the chapter lookup: term, subject and textbook ids must all be set.
     */
    private void paramCheck(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getTextBookId(), KnowledgeGraphErrorCode.PARAMSERROR);
    }


    @Async
    List<KnowledgeVo> getChildren(KnowledgeVo tkBaseKnowledge, List<KnowledgeVo> allNode){
        List<KnowledgeVo> childNode = new ArrayList<>();
        //递归查询子节点
        for (KnowledgeVo knowledgeVo :allNode ) {
            // Long.equals compares values, so codes match without relying on boxed identity.
            if(knowledgeVo.getParentCode().equals(tkBaseKnowledge.getId())){
                childNode.add(knowledgeVo);
                List<KnowledgeVo> children = getChildren(knowledgeVo, allNode);
                if(!children.isEmpty()){
                    knowledgeVo.setChildKnowledge(children);
                }
            }
        }
        if(childNode.isEmpty()){
            return new ArrayList<>();
        }
        return childNode;
    }

    /**
     * Redis template behind both cached lookups; each stores and reads a whole object under a
     * fixed key.
     */
    @Resource(name = "KhfwRedisTemplate")
    private RedisTemplate tikuRedisTemplate;

    /**
     * Returns stages with their grades and subjects. A Redis entry under SYS_KEY_BUSINESS is cast
     * and returned as is; otherwise the list is built from UcStageApi and cached for two hours.
     */
    @Override
    public List<StageVo> sysList() {
        ValueOperations<String, Object> valueOperations = tikuRedisTemplate.opsForValue();
        Object cached = valueOperations.get(SYS_KEY_BUSINESS);
        if (cached != null) {
            log.info("resid:sysList");
            return (List<StageVo>) cached;
        }
        // This local allList shadows the chapter scratch field of the same name.
        List<StageVo> allList = new ArrayList<>(3);
        List<UcStageVo> all = ucStageApi.listStageGrade().getResult();
        for (UcStageVo ucStageVo : all) {
            StageVo stageVo = new StageVo();
            stageVo.setId(ucStageVo.getId());
            stageVo.setCode(ucStageVo.getCode());
            stageVo.setName(ucStageVo.getName());
            List<GradeVo> gradeVoList = new ArrayList<>();
            List<SubjectVo> subjectVos = new ArrayList<>();
            // Exclusions are tested with String.contains on these "&"-joined strings, so any
            // subject name that is a substring is dropped. For stage 130000, "历史" is contained in
            // "历史与社会&" and is removed here, then added back below with id 100006.
            String excludedPrimarySubjects = "品德与社会(生活)&道德与法治&美术&音乐&";
            String excludedJuniorSubjects = "政治&品德与社会(生活)&信息技术&历史与社会&";

            for (UcGradeVo ucGradeVo : ucStageVo.getGradeVoList()) {
                GradeVo gradeVo = new GradeVo();
                gradeVo.setId(ucGradeVo.getId());
                gradeVo.setCode(ucGradeVo.getCode());
                gradeVo.setName(ucGradeVo.getName());
                gradeVoList.add(gradeVo);

            }
            for (UcSubjectVo subjectVo : ucStageVo.getSubjectVos()) {
                // The empty branch drops the subject; only stages 120000 and 130000 have
                // exclusions.
                if ((ucStageVo.getId().equals(120000L) && excludedPrimarySubjects.contains(subjectVo.getName()))
                        || (ucStageVo.getId().equals(130000L) && excludedJuniorSubjects.contains(subjectVo.getName()))) {
                } else {
                    SubjectVo subjectVo1 = new SubjectVo();
                    subjectVo1.setId(subjectVo.getId());
                    subjectVo1.setCode(subjectVo.getCode());
                    subjectVo1.setName(subjectVo.getName());
                    subjectVos.add(subjectVo1);
                }
            }
            // Stage 130000 gets two fixed subjects appended after the upstream ones, with ids
            // 100015 and 100006 and codes equal to the ids as text.
            if (ucStageVo.getId().equals(130000L)) {
                SubjectVo subjectVo = new SubjectVo();
                subjectVo.setId(100015L);
                subjectVo.setCode("100015");
                subjectVo.setName("道德与法治");
                subjectVos.add(subjectVo);
                SubjectVo subjectVo2 = new SubjectVo();
                subjectVo2.setId(100006L);
                subjectVo2.setCode("100006");
                subjectVo2.setName("历史");
                subjectVos.add(subjectVo2);

            }
            stageVo.setGradeVoList(gradeVoList);
            stageVo.setSubjectVos(subjectVos);
            allList.add(stageVo);
        }
        // The entry expires two hours after this write, and the next call after that rebuilds it
        // from UcStageApi.
        valueOperations.set(SYS_KEY_BUSINESS, allList);
        tikuRedisTemplate.expire(SYS_KEY_BUSINESS, 2, TimeUnit.HOURS);
        log.info("mysql:sysList");
        return allList;
    }

    /**
     * SYS_KEY holds the id-to-name maps of getStageAndGradeAndSubjectMap, and SYS_KEY_BUSINESS the
     * stage list of sysList.
     */
    private final String SYS_KEY = "tiku_base_system";
    private final String SYS_KEY_BUSINESS = "tiku_business_system";

    /**
     * Flattens the same upstream data into id-to-name maps: key 0 for stages, 1 for grades, 2 for
     * subjects. Grade and subject maps merge all stages, so an id seen under two stages keeps the
     * later name, and a subject excluded for one stage still enters if another stage lists it.
     * Exclusions and the two fixed subjects for stage 130000 match sysList. After writing, it
     * returns the value Redis gives back rather than the local map.
     */
    @Override
    public Map<Integer, Map<Long, String>> getStageAndGradeAndSubjectMap() {
        ValueOperations<String, Object> valueOperations = tikuRedisTemplate.opsForValue();
        Object cachedMap = valueOperations.get(SYS_KEY);
        if (cachedMap != null) {
            return (Map<Integer, Map<Long, String>>) cachedMap;
        }
        Map<Integer, Map<Long, String>> allMap = new HashMap<>(3);
        Map<Long, String> stageMap = new HashMap<>();
        Map<Long, String> gradeMap = new HashMap<>();
        Map<Long, String> subjectMap = new HashMap<>();
        List<UcStageVo> all = ucStageApi.listStageGrade().getResult();
        for (UcStageVo ucStageVo : all) {
            stageMap.put(ucStageVo.getId(), ucStageVo.getName());
            String excludedPrimarySubjects = "品德与社会(生活)&道德与法治&美术&音乐&";
            String excludedJuniorSubjects = "政治&品德与社会(生活)&信息技术&历史与社会&";
            for (UcGradeVo ucGradeVo : ucStageVo.getGradeVoList()) {
                gradeMap.put(ucGradeVo.getId(), ucGradeVo.getName());
            }
            for (UcSubjectVo subjectVo : ucStageVo.getSubjectVos()) {
                if ((ucStageVo.getId().equals(120000L) && excludedPrimarySubjects.contains(subjectVo.getName()))
                        || (ucStageVo.getId().equals(130000L) && excludedJuniorSubjects.contains(subjectVo.getName()))) {
                    continue;
                }
                subjectMap.put(subjectVo.getId(), subjectVo.getName());
            }
            if (ucStageVo.getId().equals(130000L)) {
                subjectMap.put(100015L, "道德与法治");
                subjectMap.put(100006L, "历史");
            }
        }
        allMap.put(0, stageMap);
        allMap.put(1, gradeMap);
        allMap.put(2, subjectMap);
        valueOperations.set(SYS_KEY, allMap);
        tikuRedisTemplate.expire(SYS_KEY, 2, TimeUnit.HOURS);
        // read back as the callers read a cached map: its keys are the texts of the ids
        return (Map<Integer, Map<Long, String>>) valueOperations.get(SYS_KEY);
    }

    /**
     * Scratch lists filled by getParentNode and getParentNodeKnowledge; being instance fields,
     * they are cleared for each code by getChapterParent and getKnowledgeParent, which are
     * synchronized.
     */
    List<TkBaseChapter> allList = new ArrayList<>();
    List<TkBaseKnowledge> allListKnowledge = new ArrayList<>();

    /**
     * For each chapter code, returns its root chapter with a single chain of child links down to
     * that chapter. The first code alone fixes term, subject, textbook and volume, and all
     * chapters of that volume are loaded once; a later code from another volume has no entry in
     * collect and fails at get(0) on null.
     */
    @Override
    public synchronized List<ChapterOneVo> getChapterParent(List<Long> chapterCodes) {
        log.info("查询章节父code入参{}", chapterCodes);
        Assert.notNull(chapterCodes, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(chapterCodes.get(0), KnowledgeGraphErrorCode.PARAMSERROR);
        TkBaseChapter tkBaseChapter = knowledgeGraphDao.getChapterByCode(chapterCodes.get(0));
        Assert.notNull(tkBaseChapter, KnowledgeGraphErrorCode.NO_TEMPLATE);
        KnowledgeGraphDto know = new KnowledgeGraphDto();
        know.setTermId(tkBaseChapter.getTermCode());
        know.setSubjectId(tkBaseChapter.getSubjectCode());
        know.setTextBookId(tkBaseChapter.getTextbookCode());
        know.setVolumeId(tkBaseChapter.getVolumeCode());
        List<TkBaseChapter> tkBaseChapterList = knowledgeGraphDao.tkChapterList(know);
        // Grouping by code gives code-to-row lookups; get(0) takes the first row for a code.
        Map<Long, List<TkBaseChapter>> collect = tkBaseChapterList.stream().collect(Collectors.groupingBy(TkBaseChapter::getCode));
        List<ChapterOneVo> chpaterList = new ArrayList<>();
        for (Long chapterCode : chapterCodes) {
            TkBaseChapter childerNode = collect.get(chapterCode).get(0);
            // getParentNode appends from the given chapter up to the root, so for chapter 3 under
            // 2 under root 1 the list becomes [3, 2, 1].
            allList.clear();
            getParentNode(childerNode, collect);
            AtomicReference<ChapterOneVo> parentNode = new AtomicReference<>();

            List<ChapterOneVo> allNode = allList.stream().map(e -> {
                ChapterOneVo chapterOneVo = new ChapterOneVo();
                chapterOneVo.setParentCode(e.getPartenCode());
                chapterOneVo.setId(e.getCode());
                chapterOneVo.setName(e.getChapterName());
                //找到父节点
                if (e.getPartenCode() == 0L) {
                    // The root is the node with parent code 0, which is also the last element of
                    // the walk.
                    parentNode.set(chapterOneVo);
                }
                return chapterOneVo;
            }).collect(Collectors.toList());
            ChapterOneVo parent = parentNode.get();
            // Starting from the last index, getChildrenNode links nodes backwards: with [3, 2, 1]
            // and index 2, root 1 gets child 2, 2 gets child 3, and 3 gets child null.
            int index = allNode.size() - 1;
            ChapterOneVo child = getChildrenNode(parent, allNode, index);
            parent.setChild(child);
            chpaterList.add(parent);
        }

        return chpaterList;
    }

    /**
     * Builds the same root-to-leaf chains for knowledge points, loading every knowledge point of
     * one term and subject. The codes are fetched together, but only the first fetched row fixes
     * term and subject, so each code must belong to that set; an empty fetch result fails at
     * get(0).
     */
    @Override
    public synchronized List<KnowledgeOneVo> getKnowledgeParent(List<Long> knowledgeCodes) {
        log.info("查询知识点父code入参{}", knowledgeCodes);
        Assert.notNull(knowledgeCodes, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeCodes.get(0), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseKnowledge> knowledgeByCodes = knowledgeGraphDao.getKnowledgeByCodes(knowledgeCodes);
        Assert.notNull(knowledgeByCodes, KnowledgeGraphErrorCode.NO_KNOWLEDGE);
        TkBaseKnowledge tkBaseKnowledge = knowledgeByCodes.get(0);
        Assert.notNull(tkBaseKnowledge, KnowledgeGraphErrorCode.NO_TEMPLATE);
        KnowledgeDto know = new KnowledgeDto();
        know.setTermId(tkBaseKnowledge.getTermCode());
        know.setSubjectId(tkBaseKnowledge.getSubjectCode());
        List<TkBaseKnowledge> tkBaseKnowledgeList = knowledgeGraphDao.knowledgeList(know);
        Map<Long, List<TkBaseKnowledge>> collect = tkBaseKnowledgeList.stream().collect(Collectors.groupingBy(TkBaseKnowledge::getCode));
        List<KnowledgeOneVo> knowledgeList = new ArrayList<>();
        for (Long chapterCode : knowledgeCodes) {
            TkBaseKnowledge childerNode = collect.get(chapterCode).get(0);
            allListKnowledge.clear();
            getParentNodeKnowledge(childerNode, collect);
            AtomicReference<KnowledgeOneVo> parentNode = new AtomicReference<>();

            List<KnowledgeOneVo> allNode = allListKnowledge.stream().map(e -> {
                KnowledgeOneVo knowledgeOneVo = new KnowledgeOneVo();
                knowledgeOneVo.setParentCode(e.getPartenCode());
                knowledgeOneVo.setId(e.getCode());
                knowledgeOneVo.setName(e.getKnowledgeName());
                //找到父节点
                if (e.getPartenCode() == 0L) {
                    parentNode.set(knowledgeOneVo);
                }
                return knowledgeOneVo;
            }).collect(Collectors.toList());
            KnowledgeOneVo parent = parentNode.get();
            int index = allNode.size() - 1;
            KnowledgeOneVo child = getChildrenNodeKnowledge(parent, allNode, index);
            parent.setChild(child);
            knowledgeList.add(parent);
        }

        return knowledgeList;
    }

    /**
     * Walks allNode from index-1 down to 0, making each element the child of the one after it, and
     * returns the element at index-1. At index 0 it returns null, so a code that is itself a root
     * gets a null child.
     */
    private ChapterOneVo getChildrenNode(ChapterOneVo parent, List<ChapterOneVo> allNode, int index) {
        if (index - 1 < 0) {
            return null;
        }
        ChapterOneVo chapterOneVo = allNode.get(index - 1);
        ChapterOneVo childrenNode = getChildrenNode(chapterOneVo, allNode, index - 1);
        chapterOneVo.setChild(childrenNode);
        return chapterOneVo;
    }

    /**
     * Appends the chapter, then recurses to its parent until the parent code is 0; every parent
     * code on the way must be present in collect.
     */
    private void getParentNode(TkBaseChapter childreNode, Map<Long, List<TkBaseChapter>> collect) {
        allList.add(childreNode);
        Long parentCode = childreNode.getPartenCode();
        if (parentCode != 0L) {
            TkBaseChapter tkBaseChapter = collect.get(parentCode).get(0);
            getParentNode(tkBaseChapter, collect);
        } else {
            return;
        }
    }

    /**
     * Same upward walk as getParentNode, for knowledge points, filling allListKnowledge from the
     * given point up to its root.
     */
    private void getParentNodeKnowledge(TkBaseKnowledge childreNode, Map<Long, List<TkBaseKnowledge>> collect) {
        allListKnowledge.add(childreNode);
        Long parentCode = childreNode.getPartenCode();
        if (parentCode != 0L) {
            TkBaseKnowledge tkBaseChapter = collect.get(parentCode).get(0);
            getParentNodeKnowledge(tkBaseChapter, collect);
        } else {
            return;
        }
    }

    /**
     * Same backward linking as getChildrenNode, except that the chain ends in a new empty
     * KnowledgeOneVo instead of null, so the requested point, or a root-only result, carries an
     * empty child object.
     */
    private KnowledgeOneVo getChildrenNodeKnowledge(KnowledgeOneVo parent, List<KnowledgeOneVo> allNode, int index) {
        if (index - 1 < 0) {
            return new KnowledgeOneVo();
        }
        KnowledgeOneVo chapterOneVo = allNode.get(index - 1);
        KnowledgeOneVo childrenNode = getChildrenNodeKnowledge(chapterOneVo, allNode, index - 1);
        chapterOneVo.setChild(childrenNode);
        return chapterOneVo;
    }
}
