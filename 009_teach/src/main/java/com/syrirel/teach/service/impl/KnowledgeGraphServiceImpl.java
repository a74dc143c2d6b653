/*
 * Serves knowledge-point, chapter and lookup data for a question bank, and imports knowledge trees
 * from spreadsheets. Simple lookups validate the DTO, query KnowledgeGraphDao and map each row to
 * a code/name pair. Tree queries load flat rows and link them by parent code, either downward from
 * the roots or upward from given codes. Import hands the spreadsheet to a listener built with this
 * service; checkData assigns codes level by level and inserts a batch, while the shared finnish
 * list collects the term/subject of each accepted batch. Two stage/grade/subject lookups are read
 * from the remote UcStageApi and cached in Redis for TIME_OUT hours.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.excel.EasyExcelFactory;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.excel.listener.KnowledgeImportListener;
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
import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.GradeVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.SubjectVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;
import com.syrirel.teach.service.KnowledgeGraphService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class KnowledgeGraphServiceImpl implements KnowledgeGraphService {

    private static final Logger log = LoggerFactory.getLogger(KnowledgeGraphServiceImpl.class);


    @Resource
    private KnowledgeGraphDao knowledgeGraphDao;
    /**
     * Remote source of stages with their grades and subjects, read only on a Redis cache miss in
     * sysList and getStageAndGradeAndSubjectMap.
     */
    @Resource(name = "ucStageApiFeignClient")
    private UcStageApi ucStageApi;

    /**
     * Returns null for every input, without a query.
     */
    @Override
    public TextBookVo list(KnowledgeGraphDto knowledgeGraphDto) {

        return null;
    }

    @Override
    public List<TextBookVo> textBookList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);

        List<TkBaseTextbook> tkBaseTextbookList = knowledgeGraphDao.textBookList(knowledgeGraphDto);
        return tkBaseTextbookList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getTextbookName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

    @Override
    public List<TextBookVo> examTypeList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseExam> tkBaseExams = knowledgeGraphDao.examTypeList(knowledgeGraphDto);
        return tkBaseExams.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getQualityName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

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

    @Override
    public List<TextBookVo> questionTypeList(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseQuestionType> tkBaseQuestionTypeList = knowledgeGraphDao.questionTypeList(knowledgeGraphDto);
        return tkBaseQuestionTypeList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getQuestionName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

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

    @Override
    public List<TextBookVo> tkVolumeList(KnowledgeGraphDto knowledgeGraphDto) {
        paramCheck(knowledgeGraphDto);
        List<TkBaseVolume> tkVolumeList = knowledgeGraphDao.tkVolumeList(knowledgeGraphDto);
        return tkVolumeList.stream().map(e -> {
            TextBookVo textBookVo = new TextBookVo();
            textBookVo.setCode(e.getCode());
            textBookVo.setName(e.getVolumeName());
            return textBookVo;
        }).collect(Collectors.toList());
    }

    @Override
    public List<KnowledgeVo> knowledgeList(KnowledgeDto knowledgeDto) {
        Assert.notNull(knowledgeDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);

        List<TkBaseKnowledge> tkBaseKnowledgeList = knowledgeGraphDao.knowledgeList(knowledgeDto);
        List<KnowledgeVo> allNode = tkBaseKnowledgeList.stream().map(e -> {
            KnowledgeVo knowledgeVo = new KnowledgeVo();
            knowledgeVo.setId(e.getCode());
            knowledgeVo.setName(e.getKnowledgeName());
            knowledgeVo.setParentCode(e.getPartenCode());
            return knowledgeVo;
        }).collect(Collectors.toList());
        // The unboxed comparison with 0 selects roots. A row whose parent code is not 0 and
        // matches no loaded code is reached from no root, so it is left out of the result.
        List<KnowledgeVo> parentNode = allNode.stream().filter(e -> {
            if(e.getParentCode() == 0){
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        for (KnowledgeVo tkBaseKnowledge : parentNode) {
            List<KnowledgeVo> childrenNode = getChildren(tkBaseKnowledge,allNode);
            // A node with no children keeps whatever childKnowledge the VO starts with, instead of
            // an empty list.
            if (!childrenNode.isEmpty()) {
                tkBaseKnowledge.setChildKnowledge(childrenNode);
            }
        }
        return parentNode;
    }

    @Override
    public List<KnowledgeVo> tkChapterList(KnowledgeGraphDto knowledgeGraphDto) {
        paramCheck(knowledgeGraphDto);
        Assert.notNull(knowledgeGraphDto.getVolumeId(), KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseChapter> tkBaseChapterList = knowledgeGraphDao.tkChapterList(knowledgeGraphDto);
        List<KnowledgeVo> allNode = tkBaseChapterList.stream().map(e -> {
            KnowledgeVo knowledgeVo = new KnowledgeVo();
            knowledgeVo.setId(e.getCode());
            knowledgeVo.setName(e.getChapterName());
            knowledgeVo.setParentCode(e.getPartenCode());
            return knowledgeVo;
        }).collect(Collectors.toList());
        List<KnowledgeVo> parentNode = allNode.stream().filter(e -> {
            if(e.getParentCode() == 0){
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        for (KnowledgeVo tkBaseKnowledge : parentNode) {
            List<KnowledgeVo> childrenNode = getChildren(tkBaseKnowledge,allNode);
            if (!childrenNode.isEmpty()) {
                tkBaseKnowledge.setChildKnowledge(childrenNode);
            }
        }
        return parentNode;

    }

    @Override
    public synchronized List<String> importKnowledge(MultipartFile file) {
        // Clearing first makes the returned list hold only the batches accepted during this file's
        // read.
        finnish.clear();
        try {
            // The listener is given this service instance as its constructor argument.
            KnowledgeImportListener knowledgeImportListener = new KnowledgeImportListener(this);
            EasyExcelFactory.read(file.getInputStream(), KnowledgeImport.class, knowledgeImportListener).sheet().doRead();
        } catch (IOException e) {
            throw  new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
        }
        // Returns a copy of the entries added by this file.
        return new ArrayList<>(finnish);
    }

    AtomicLong index = new AtomicLong(100l);
    /**
     * Next level-one code. checkData reloads it from the DAO at the start of each batch and
     * advances it by one for each distinct level-one name.
     */
    Long start = 100L;
    /**
     * This is an instance field that is cleared at the start of each import. It keeps one
     * "term/subject" entry for every successful checkData call since then.
     */
    List<String> finnish = new ArrayList<>();
    @Resource(name = "KhfwRedisTemplate")
    private RedisTemplate tikuRedisTemplate;
    @Override
    public synchronized void checkData(List<KnowledgeImport> dataImportList) {
        // Term and subject come from the first row and are stamped on every node of the batch.
        Long termCode = dataImportList.get(0).getTermCode();
        Long subjectCode = dataImportList.get(0).getSubjectCode();
        Map<String,Long>one = new HashMap<>();
        Map<String,Long>two = new HashMap<>();
        Map<String,Long>three = new HashMap<>();
        Map<String,Long>four = new HashMap<>();
        List<TkBaseKnowledge> inserts = new ArrayList<>();

        // Distinct level-one names in first-seen order. Rows without a level-one name are skipped.
        List<String> oneList = dataImportList.stream().filter(e -> e.getOne() != null).filter(distinctByKey(p -> p.getOne())).map(e -> e.getOne()).distinct().collect(Collectors.toList());
        Long ones = 1L;
        // Level-one codes continue from the largest level-one code stored (100 in an empty table),
        // so a second import, or one after a restart, follows the codes already saved.
        this.start = knowledgeGraphDao.nextLevelOneKnowledgeCode();
        // Each name takes the current field value and then increments it. The sort value counts 1,
        // 2, 3… in list order. For example, with a starting value of 105, names A and B get codes
        // 105 and 106 and sorts 1 and 2.
        for (String s : oneList) {
            long oneCode = start;
            one.put(s,oneCode);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(0L, 1, oneCode, subjectCode, termCode, s, ones++);
            inserts.add(tkBaseKnowledge);
            Long start = this.start;
            this.start++;
        }
        // Level two is de-duplicated per level-one/level-two pair, so the same name under two
        // parents gives two nodes. Each entry is encoded as "name@parentCode" for the loop below.
        List<String> twoList = dataImportList.stream().filter(e -> e.getTwo() != null).filter(distinctByKey(p -> p.getOne() + "@" + p.getTwo())).map(e -> {
            Long parentCode = one.get(e.getOne());
            return e.getTwo() + "@" + parentCode;
        }).distinct().collect(Collectors.toList());

       Long twos = 1L;
        Long start = 1L;
        Map<Long,Long> twoCountMap = new HashMap<>();
        // A child's code is parentCode*100 plus its 1-based position among that parent's children,
        // and twoCountMap remembers the last position per parent. Example: parent 105 gets 10501,
        // 10502…, and the position is also the sort value.
        for (String s : twoList) {
            Long code = 1L;
            String[] split = s.split("@");
            twos = Long.valueOf(split[1]);
            if(twoCountMap.get(twos) != null){
               start = twoCountMap.get(twos) + 1;
               code = twos * 100L + start;
               twoCountMap.put(Long.valueOf(split[1]),start);
            }else{
                start = 1L;
                twoCountMap.put(twos,start);
                code = twos * 100L + start;
            }
            // The key matches the "name@parentCode" text built for level three's parent lookup.
            two.put(split[0] + "@" + twos,code);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(twos, 2, code, subjectCode, termCode, split[0], start);
            inserts.add(tkBaseKnowledge);
        }
        // Level three is de-duplicated by its own name only. A name repeated under another
        // level-two parent therefore yields one node, under the parent found for its first row.
        List<String> threeList = dataImportList.stream().filter(e -> e.getThree() != null).filter(distinctByKey(p -> p.getThree())).map(e -> {
            // The parent is found by rebuilding the level-two key from this row's level-two name
            // and its level-one code.
            Long parentCode = two.get(e.getTwo() + "@" + one.get(e.getOne()));
            return e.getThree() + "@" + parentCode;
        }).distinct().collect(Collectors.toList());
        Long threeIndex = 0L;
        Long threes = 1L;
        Long start1 = 1L;
        Map<Long,Long> threeCountMap = new HashMap<>();

        // Same numbering as level two, with the level-two code as the prefix. Example: the first
        // two children of 10501 get 1050101 and 1050102.
        for (String s : threeList) {
            Long code = 1L;
            String[] split = s.split("@");
            threes = Long.valueOf(split[1]);
            if(threeCountMap.get(threes) != null){
                start1 = threeCountMap.get(threes) + 1;
                code = threes * 100L + start1;

                threeCountMap.put(threes,start1);
            }else{
                start1 = 1L;
                threeCountMap.put(threes,start1);
                code = threes * 100L + start1;

            }
            Long sortCode = (Long.valueOf(split[1])*1000)+threeIndex;
            three.put(split[0],code);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(Long.valueOf(split[1]), 3, code, subjectCode, termCode, split[0], start1);
            inserts.add(tkBaseKnowledge);
            threeIndex++;
        }
        // The parent is looked up in three by level-three name alone, which works because level
        // three is keyed uniquely by name.
        List<String> fourList = dataImportList.stream().filter(e -> e.getFour() != null).filter(distinctByKey(p -> p.getFour())).map(e -> {
            Long parentCode = three.get(e.getThree());
            return e.getFour() + "@" + parentCode;
        }).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
        Long fourIndex = 0L;
        Long fours = 1L;
        Long start2 = 1L;
        Map<Long,Long> fourCountMap = new HashMap<>();
        // Same numbering again. Example: the first child of 1050101 gets 105010101.
        for (String s : fourList) {
            Long code = 1L;
            String[] split = s.split("@");
            // A level-four name containing "@" splits into more than two parts. It rejects the whole
            // batch: nothing is inserted and finnish is not updated.
            if(split.length > 2){
                throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
            }
            fours = Long.valueOf(split[1]);
            if(fourCountMap.get(fours) != null){
                start2 = fourCountMap.get(fours) + 1;
                code = fours * 100L + start2;
                fourCountMap.put(fours,start2);
            }else{
                start2 = 1L;
                fourCountMap.put(fours,start2);
                code = fours * 100L + start2;
            }
            Long sortCode = (Long.valueOf(split[1])*1000)+fourIndex;
            four.put(split[0],code);
            TkBaseKnowledge tkBaseKnowledge = toKnowledge(Long.valueOf(split[1]), 4, code, subjectCode, termCode, split[0], start2);
            inserts.add(tkBaseKnowledge);
            fourIndex++;
        }
        // Each level's map has one key per list entry unless two entries produce the same key. In
        // that case the map is smaller, and the batch is rejected with nothing inserted.
        boolean flag = one.size() == oneList.size()
                && two.size() == twoList.size()
                && three.size() == threeList.size()
                && four.size() == fourList.size();
        if(flag){
            // The insert comes before recording the batch, so finnish only lists term/subject
            // pairs whose insert call returned.
            knowledgeGraphDao.insertKnowledgeBatch(inserts);
            finnish.add(termCode+"/"+subjectCode);
        }else{
            throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
        }
    }
    /**
     * Returns a stateful filter that keeps the first element for each key in encounter order,
     * using putIfAbsent returning null on a key's first appearance. Each call creates its own
     * seen-map, so every stream needs a fresh predicate. ConcurrentHashMap rejects null keys, so
     * the key must never be null.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }
    /**
     * Assembles one knowledge row. The sort value is the node's position among its siblings as
     * assigned in checkData.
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
     * Shared precondition for volume and chapter lookups: term, subject and textbook ids must all
     * be non-null.
     */
    private void paramCheck(KnowledgeGraphDto knowledgeGraphDto) {
        Assert.notNull(knowledgeGraphDto.getTermId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getSubjectId(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeGraphDto.getTextBookId(), KnowledgeGraphErrorCode.PARAMSERROR);
    }

    @Async
    List<KnowledgeVo> getChildren(KnowledgeVo tkBaseKnowledge, List<KnowledgeVo> allNode){
        List<KnowledgeVo> childNode = new ArrayList<>();
        for (KnowledgeVo knowledgeVo : allNode) {
            // Compared with equals on the boxed values, so ids and parent codes match by value,
            // not by identity.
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


    /*
    * 系统管理列表
    * */
    @Override
    public List<StageVo> sysList() {
        ValueOperations<String,Object> valueOperations =  tikuRedisTemplate.opsForValue();
        // A cache hit returns whatever Redis deserializes, cast without a check. The key is read
        // once, and that value is both checked and returned.
        Object cached = valueOperations.get(SYS_KEY_BUSINESS);
        if(cached != null){
            log.info("resid:sysList");
           return (List<StageVo>)cached;
        }
        List<StageVo> allList = new ArrayList<>(3);
        // The remote result is converted stage by stage. Grades are copied unfiltered, and
        // subjects are copied after the per-stage exclusions.
        List<UcStageVo> all = ucStageApi.listStageGrade().getResult();
        for (UcStageVo ucStageVo : all) {
            StageVo stageVo = new StageVo();
            stageVo.setId(ucStageVo.getId());
            stageVo.setCode(ucStageVo.getCode());
            stageVo.setName(ucStageVo.getName());
            List<GradeVo> gradeVoList = new ArrayList<>();
            List<SubjectVo> subjectVos = new ArrayList<>();
            // Exclusion uses String.contains on these '&'-joined texts. Any subject name that
            // occurs as a substring is dropped, not only exact entries. For example, in stage
            // 130000 the name 历史 is dropped because it occurs inside 历史与社会.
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
                // Only stages 120000 and 130000 have exclusions, and every subject of any other
                // stage is kept.
                if((ucStageVo.getId().equals(120000L) && excludedPrimarySubjects.contains(subjectVo.getName())) ||
                        (ucStageVo.getId().equals(130000L) && excludedJuniorSubjects.contains(subjectVo.getName()))){
                        continue;
                }

                SubjectVo subjectVo1 = new SubjectVo();
                subjectVo1.setId(subjectVo.getId());
                subjectVo1.setCode(subjectVo.getCode());
                subjectVo1.setName(subjectVo.getName());
                subjectVos.add(subjectVo1);
            }
            // After filtering, stage 130000 gets two subjects with fixed ids and codes appended at
            // the end of its list.
            if(ucStageVo.getId().equals(130000L)){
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
        // The fresh list is stored and then given an expiry of TIME_OUT hours in a separate call.
        // The list built here is returned, not a value read back from Redis.
        valueOperations.set(SYS_KEY_BUSINESS,allList);
        tikuRedisTemplate.expire(SYS_KEY_BUSINESS,TIME_OUT,TimeUnit.HOURS);
        log.info("mysql:sysList");
        return allList;
    }

    /**
     * Redis keys for the id→name maps and for the sysList stage list.
     */
    private final String SYS_KEY = "tiku_base_system";
    private final String SYS_KEY_BUSINESS = "tiku_business_system";
    /**
     * Cache lifetime in hours for both keys.
     */
    private final int TIME_OUT = 2;
    @Override
    public Map<Integer, Map<Long, String>> getStageAndGradeAndSubjectMap() {

        ValueOperations<String, Map<Integer,Map<Long,String>>> valueOperations = tikuRedisTemplate.opsForValue();
        // A hit reads the key twice: once to test it and once to return it.
        if(valueOperations.get(SYS_KEY) != null){
            return valueOperations.get(SYS_KEY);
        }
        Map<Integer,Map<Long,String>> allMap = new HashMap<>(3);
        Map<Long,String> stageMap = new HashMap<>();
        Map<Long,String> gradeMap = new HashMap<>();
        Map<Long,String> subjectMap = new HashMap<>();
        List<UcStageVo> all = ucStageApi.listStageGrade().getResult();
        for (UcStageVo ucStageVo : all) {
            stageMap.put(ucStageVo.getId(),ucStageVo.getName());
            String excludedPrimarySubjects = "品德与社会(生活)&道德与法治&美术&音乐&";
            String excludedJuniorSubjects = "政治&品德与社会(生活)&信息技术&历史与社会&";
            for (UcGradeVo ucGradeVo : ucStageVo.getGradeVoList()) {
                gradeMap.put(ucGradeVo.getId(),ucGradeVo.getName());
            }
            for (UcSubjectVo subjectVo : ucStageVo.getSubjectVos()) {
                // The same substring exclusions as sysList apply here, so both lookups drop the
                // same subjects.
                if((ucStageVo.getId().equals(120000L) && excludedPrimarySubjects.contains(subjectVo.getName())) ||
                (ucStageVo.getId().equals(130000L) && excludedJuniorSubjects.contains(subjectVo.getName()))){
                    continue;
                }
                subjectMap.put(subjectVo.getId(),subjectVo.getName());
            }
            // The two fixed subjects are put by id, so they replace any entry already under the
            // same id.
            if(ucStageVo.getId().equals(130000L)){
                subjectMap.put(100015L,"道德与法治");
                subjectMap.put(100006L,"历史");
            }
        }
        allMap.put(0,stageMap);
        allMap.put(1,gradeMap);
        allMap.put(2,subjectMap);
        valueOperations.set(SYS_KEY,allMap);
        tikuRedisTemplate.expire(SYS_KEY,TIME_OUT,TimeUnit.HOURS);
        // read back as the callers read a cached map: its keys are the texts of the ids
        return valueOperations.get(SYS_KEY);
    }

    /**
     * Shared scratch lists used by the parent-chain walks. They also serve as the locks around
     * those walks, since each call clears and refills them.
     */
    List<TkBaseChapter> allList = new ArrayList<>();
    List<TkBaseKnowledge> allListKnowledge = new ArrayList<>();

    //返回结构：id,parentCode ,textbook
    @Override
    public List<ChapterOneVo> getChapterParent(List<Long> chapterCodes) {
        log.info("查询章节父code入参{}",chapterCodes);
        Assert.notNull(chapterCodes,KnowledgeGraphErrorCode.PARAMSERROR);
        // The list must be non-null and its first element non-null. An empty list fails at get(0).
        Assert.notNull(chapterCodes.get(0),KnowledgeGraphErrorCode.PARAMSERROR);
        TkBaseChapter tkBaseChapter = knowledgeGraphDao.getChapterByCode(chapterCodes.get(0));
        Assert.notNull(tkBaseChapter, KnowledgeGraphErrorCode.NO_TEMPLATE);
        KnowledgeGraphDto know = new KnowledgeGraphDto();
        know.setTermId(tkBaseChapter.getTermCode());
        know.setSubjectId(tkBaseChapter.getSubjectCode());
        know.setTextBookId(tkBaseChapter.getTextbookCode());
        know.setVolumeId(tkBaseChapter.getVolumeCode());
        List<TkBaseChapter> tkBaseChapterList = knowledgeGraphDao.tkChapterList(know);
        // Indexes the loaded chapters by code so that each parent step is a map lookup.
        Map<Long, List<TkBaseChapter>> collect = tkBaseChapterList.stream().collect(Collectors.groupingBy(TkBaseChapter::getCode));
        List<ChapterOneVo> chpaterList = new ArrayList<>();
        // This service is one shared instance and allList is shared across calls, so the lock
        // keeps one request's climb from clearing or mixing into another's.
        synchronized (allList) {
        for (Long chapterCode : chapterCodes) {
            TkBaseChapter childerNode = collect.get(chapterCode).get(0);
            allList.clear();
            // Fills allList from the requested chapter up to its root, leaf first and root last.
            getParentNode(childerNode,collect);
            AtomicReference<ChapterOneVo> parentNode = new AtomicReference<>();
            List<ChapterOneVo> allNode = allList.stream().map(e -> {
                ChapterOneVo chapterOneVo = new ChapterOneVo();
                chapterOneVo.setParentCode(e.getPartenCode());
                chapterOneVo.setId(e.getCode());
                chapterOneVo.setName(e.getChapterName());
                // Only the root gets textbook and volume data, taken from the first row of each
                // lookup. An empty result yields an empty entity, so those fields stay at its
                // defaults.
                if(e.getPartenCode() == 0){
                    parentNode.set(chapterOneVo);
                    List<TkBaseTextbook> baseTextbookList = knowledgeGraphDao.textBookList(know);
                    List<TkBaseVolume> baseVolumeList = knowledgeGraphDao.tkVolumeList(know);
                    chapterOneVo.setTextBookCode(baseTextbookList.stream().findFirst().orElse(new TkBaseTextbook()).getCode());
                    chapterOneVo.setTextBookName(baseTextbookList.stream().findFirst().orElse(new TkBaseTextbook()).getTextbookName());
                    chapterOneVo.setVolumeCode(baseVolumeList.stream().findFirst().orElse(new TkBaseVolume()).getCode());
                    chapterOneVo.setVolumeName(baseVolumeList.stream().findFirst().orElse(new TkBaseVolume()).getVolumeName());
                }
                return chapterOneVo;
            }).collect(Collectors.toList());
            ChapterOneVo parent = parentNode.get();
            // The root sits at the last index. Example: path [C, B, A] with size 3 gives index 2;
            // A.child becomes B, B.child becomes C, and C.child becomes null.
            int index = allNode.size() - 1;
            ChapterOneVo child = getChildrenNode(parent,allNode,index);
            parent.setChild(child);
            chpaterList.add(parent);
        }
        }
        return chpaterList;
    }

    @Override
    public List<KnowledgeOneVo> getKnowledgeParent(List<Long> knowledgeCodes) {
        log.info("查询知识点父code入参{}",knowledgeCodes);
        Assert.notNull(knowledgeCodes,KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(knowledgeCodes.get(0),KnowledgeGraphErrorCode.PARAMSERROR);
        List<TkBaseKnowledge> knowledgeByCodes = knowledgeGraphDao.getKnowledgeByCodes(knowledgeCodes);
        Assert.notNull(knowledgeByCodes, KnowledgeGraphErrorCode.NO_KNOWLEDGE);
        // Term and subject come from the first returned row. An empty result is rejected
        // above.
        TkBaseKnowledge tkBaseKnowledge = knowledgeByCodes.get(0);
        Assert.notNull(tkBaseKnowledge, KnowledgeGraphErrorCode.NO_TEMPLATE);
        KnowledgeDto know = new KnowledgeDto();
        know.setTermId(tkBaseKnowledge.getTermCode());
        know.setSubjectId(tkBaseKnowledge.getSubjectCode());
        List<TkBaseKnowledge> tkBaseKnowledgeList = knowledgeGraphDao.knowledgeList(know);
        Map<Long, List<TkBaseKnowledge>> collect = tkBaseKnowledgeList.stream().collect(Collectors.groupingBy(TkBaseKnowledge::getCode));
        List<KnowledgeOneVo> knowledgeList = new ArrayList<>();
        // Locked for the same reason as allList in getChapterParent, since allListKnowledge is
        // shared across calls.
        synchronized (allListKnowledge) {
        for (Long chapterCode : knowledgeCodes) {
            TkBaseKnowledge childerNode = collect.get(chapterCode).get(0);
            allListKnowledge.clear();
            getParentNodeKnowledge(childerNode,collect);
            AtomicReference<KnowledgeOneVo> parentNode = new AtomicReference<>();
            List<KnowledgeOneVo> allNode = allListKnowledge.stream().map(e -> {
                KnowledgeOneVo knowledgeOneVo = new KnowledgeOneVo();
                knowledgeOneVo.setParentCode(e.getPartenCode());
                knowledgeOneVo.setId(e.getCode());
                knowledgeOneVo.setName(e.getKnowledgeName());
                if(e.getPartenCode() == 0){
                    parentNode.set(knowledgeOneVo);

                }
                return knowledgeOneVo;
            }).collect(Collectors.toList());
            KnowledgeOneVo parent = parentNode.get();
            int index = allNode.size() - 1;
            // Unlike the chapter chain, the deepest node here gets an empty KnowledgeOneVo as its
            // child instead of null.
            KnowledgeOneVo child = getChildrenNodeKnowledge(parent,allNode,index);
            parent.setChild(child);
            knowledgeList.add(parent);
        }
        }
        return knowledgeList;
    }

    /**
     * Returns the element just before index, with its own predecessor linked as its child,
     * recursing until index 0. The path list runs leaf to root, so starting from the root's index
     * builds the chain root→leaf. The leaf's child is null.
     */
    private ChapterOneVo getChildrenNode(ChapterOneVo parent,List<ChapterOneVo> allNode,int index) {
        if (index  -1 < 0 ) {
            return null;
        }
        ChapterOneVo chapterOneVo = allNode.get(index -1);
        ChapterOneVo childrenNode = getChildrenNode(chapterOneVo, allNode, index -1);
        chapterOneVo.setChild(childrenNode);
        return chapterOneVo;
    }
    /**
     * Adds the node, then follows parent codes through collect until a node with parent code 0 has
     * been added. The recursion depth equals the node's depth in the tree.
     */
    private void getParentNode(TkBaseChapter childreNode, Map<Long, List<TkBaseChapter>> collect){
        allList.add(childreNode);
        Long parentCode = childreNode.getPartenCode();
        if(parentCode != 0){
            TkBaseChapter tkBaseChapter = collect.get(parentCode).get(0);
            getParentNode(tkBaseChapter,collect);
        }else{
            return;
        }
    }
    /**
     * Same climb for knowledge rows, filling allListKnowledge leaf first and root last.
     */
    private void getParentNodeKnowledge(TkBaseKnowledge childreNode, Map<Long, List<TkBaseKnowledge>> collect){
        allListKnowledge.add(childreNode);
        Long parentCode = childreNode.getPartenCode();
        if(parentCode != 0){
            TkBaseKnowledge tkBaseChapter = collect.get(parentCode).get(0);
            getParentNodeKnowledge(tkBaseChapter,collect);
        }else{
            return;
        }
    }
    /**
     * Same chain building as getChildrenNode, except that at index 0 it returns an empty
     * KnowledgeOneVo instead of null.
     */
    private KnowledgeOneVo getChildrenNodeKnowledge(KnowledgeOneVo parent,List<KnowledgeOneVo> allNode,int index) {
        if (index  -1 < 0 ) {
            return new KnowledgeOneVo();
        }
        KnowledgeOneVo chapterOneVo = allNode.get(index -1);
        KnowledgeOneVo childrenNode = getChildrenNodeKnowledge(chapterOneVo, allNode, index -1);
        chapterOneVo.setChild(childrenNode);
        return chapterOneVo;
    }
}
