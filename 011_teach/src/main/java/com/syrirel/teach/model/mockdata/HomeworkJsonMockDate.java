/*
 * Supplies canned homework data as two JSON array strings held in static fields: a package tree of
 * pages, marked regions and questions, and a flat list of questions with the same per-question
 * shape. Nothing here parses, checks or builds the text; callers read it through the static
 * getters and can swap either string through the setters. Both strings are class-level state
 * shared by every caller in the class loader, so a setter call changes what every later getter
 * call returns. No instance is ever needed, because every member is static.
 */
package com.syrirel.teach.model.mockdata;

/**
 * Holds only static members, so callers use the class name directly. The two string fields are the
 * only state, and they are independent: replacing one through its setter leaves the other
 * untouched. The JSON inside them is never parsed here, so whatever code consumes it decides how
 * the keys map onto objects. The key spellings, such as volumeNamw, parentNumbere and conentType,
 * are part of that text and must match what the consumer reads.
 */
public class HomeworkJsonMockDate {


    /**
     * A JSON array with one package object, numbered 1, whose questionFilePageCount of 2 matches
     * its two entries in templateInfoVoList. Template 1 has pageNumber "1" and five entries in
     * coordinateInfoVoList; template 5 has pageNumber "5" and six. That gives coordinates 1 to 11,
     * and each one nests a questionInfoVo whose questionNumber equals its coordinateNumber. Each
     * coordinate repeats its packageNumber, packageName and templateNumber, so a consumer can read
     * one coordinate without walking back up to the package.
     */
    private static String packages = "[\n" +
            "        {\n" +
            "            \"packageNumber\": 1,\n" +
            "            \"packageName\": \"示例高二数学周测\",\n" +
            "            \"questionFilePath\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/%E9%A2%98%E7%9B%AE-%E9%AB%98%E4%BA%8C%E4%B8%8A%E5%AD%A6%E6%9C%9F%E6%95%B0%E5%AD%A6%E5%91%A8%E6%B5%8B20220105.pdf?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000000001645520000&Signature=YOUR_SIGNATURE\",\n" +
            "            \"questionFilePageCount\": 2,\n" +
            "            \"isbnCode\": \"ISBN\",\n" +
            "            \"termName\": \"高中\",\n" +
            "            \"gradeName\": \"高二\",\n" +
            "            \"subjectName\": \"数学\",\n" +
            "            \"source\": \"自命题\",\n" +
            "            \"examType\": \"\",\n" +
            "            \"textBookName\": \"人教版\",\n" +
            "            \"volumeNamw\": \"上册\",\n" +
            "            \"years\": \"2022\",\n" +
            "            \"applyArea\": \"广西省南宁市\",\n" +
            "            \"templateStatus\": 0,\n" +
            "            \"pageCount\": 0,\n" +
            "            \"endNumber\": 0,\n" +
            "            \"startNumber\": 0,\n" +
            "            \"unStartNumber\": 0,\n" +
            "            \"groupCount\": 0,\n" +
            "            \"templateInfoVoList\": [\n" +
            "                {\n" +
            "                    \"templateNumber\": 1,\n" +
            "                    \"templateName\": \"周测第1页\",\n" +
            "                    \"filePath\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/%E9%A3%9E%E4%B9%A620220222-183431.jpg?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645526153&Signature=YOUR_SIGNATURE\",\n" +
            "                    \"pageNumber\": \"1\",\n" +
            "                    \"coordinateInfoVoList\": [\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 1,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 1,\n" +
            "                            \"templatePage\": \"1\",\n" +
            "                            \"templateQuestionNum\": \"1\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 1,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=11644999785&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"C\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-1-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=11645000239&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 2,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 3,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"导数及其几何意义\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 2,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 1,\n" +
            "                            \"templatePage\": \"1\",\n" +
            "                            \"templateQuestionNum\": \"2\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 2,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645000261&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"D\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-2-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10001645000276&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 3,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 2,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 3,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 1,\n" +
            "                            \"templatePage\": \"1\",\n" +
            "                            \"templateQuestionNum\": \"3\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 3,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000292&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"B\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000303&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 3,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 3,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"导数及其几何意义\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 4,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"直线的斜率\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 4,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 1,\n" +
            "                            \"templatePage\": \"1\",\n" +
            "                            \"templateQuestionNum\": \"4\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 4,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000303&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"B\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000303&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 4,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 5,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 6,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"函数零点的判定定理\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 5,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 1,\n" +
            "                            \"templatePage\": \"1\",\n" +
            "                            \"templateQuestionNum\": \"5\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 5,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000303&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"D\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/1-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000303&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 4,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 2,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"templateNumber\": 5,\n" +
            "                    \"templateName\": \"周测第2页\",\n" +
            "                    \"filePath\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/%E9%A3%9E%E4%B9%A620220222-183440.jpg?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000001645526412&Signature=YOUR_SIGNATURE\",\n" +
            "                    \"pageNumber\": \"5\",\n" +
            "                    \"coordinateInfoVoList\": [{\n" +
            "                            \"coordinateNumber\": 6,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"1\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 6,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000451&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"D\",\n" +
            "                                        \"pictureFlag\": 0\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-1-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000465&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 2,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"单选题\",\n" +
            "                                \"questionTemplate\": \"单项选择题\",\n" +
            "                                \"difficultyCode\": 5,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 5,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 7,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"2\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 7,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-2-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000518&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-2-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10001645000481&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-2-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000518&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 1,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"填空题\",\n" +
            "                                \"questionTemplate\": \"简答题\",\n" +
            "                                \"difficultyCode\":2,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 3,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"导数及其几何意义\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 7,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"两直线垂直与倾斜角\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 8,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"斜率的关系\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 8,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"3\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 8,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-3.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10001645000568&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-3-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000553&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-3-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645000555&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 1,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"填空题\",\n" +
            "                                \"questionTemplate\": \"简答题\",\n" +
            "                                \"difficultyCode\": 3,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 9,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"不等式恒成立问题\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 9,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"4\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 9,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-4.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000613&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-4.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=101645000613&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-4-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000600&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 1,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"填空题\",\n" +
            "                                \"questionTemplate\": \"简答题\",\n" +
            "                                \"difficultyCode\": 4,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 5,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 10,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"奇偶性与单调性的综合\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 10,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"5\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 10,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-5.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10001645000665&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-5-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000001645000620&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-5-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000001644994254&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 1,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"填空题\",\n" +
            "                                \"questionTemplate\": \"简答题\",\n" +
            "                                \"difficultyCode\": 5,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 2,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"coordinateNumber\": 11,\n" +
            "                            \"packageNumber\": 1,\n" +
            "                            \"packageName\": \"示例高二数学周测\",\n" +
            "                            \"templateNumber\": 5,\n" +
            "                            \"templatePage\": \"2\",\n" +
            "                            \"templateQuestionNum\": \"6\",\n" +
            "                            \"coordinate\": \"坐标1，坐标2，坐标3，坐标4\",\n" +
            "                            \"type\": 1,\n" +
            "                            \"questionInfoVo\": {\n" +
            "                                \"questionNumber\": 11,\n" +
            "                                \"parentNumbere\": 0,\n" +
            "                                \"contents\": [\n" +
            "                                    {\n" +
            "                                        \"conentType\": 1,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-6.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10001645000704&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 3,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-6-1.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645000679&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"conentType\": 4,\n" +
            "                                        \"content\": \"https://files.example/2.20%20%E6%BC%94%E7%A4%BA%E7%94%A8%E5%8E%9F%E9%A2%98%E9%A2%98%E7%9B%AE/2-6-2.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000692&Signature=YOUR_SIGNATURE\",\n" +
            "                                        \"pictureFlag\": 1\n" +
            "                                    }\n" +
            "                                   \n" +
            "                                ],\n" +
            "                                \"termName\": \"高中\",\n" +
            "                                \"subjectName\": \"数学\",\n" +
            "                                \"ascription\": 1,\n" +
            "                                \"compositeFlag\": 1,\n" +
            "                                \"questionType\": \"填空题\",\n" +
            "                                \"questionTemplate\": \"简答题\",\n" +
            "                                \"difficultyCode\": 4,\n" +
            "                                \"entryMode\": 1,\n" +
            "                                \"teacherId\": 123,\n" +
            "                                \"knowledgeInfoVos\": [\n" +
            "                                    {\n" +
            "                                        \"code\": 11,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"函数在某点取得极值的条件\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 5,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"code\": 9,\n" +
            "                                        \"parentCode\": 0,\n" +
            "                                        \"knowledgeName\": \"不等式恒成立问题\"\n" +
            "                                    }\n" +
            "                                ]\n" +
            "                            }\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ],\n" +
            "            \"creator\": \"李四\"\n" +
            "        }\n" +
            "    ]";

    /**
     * Returns the current package JSON as text, either the built-in literal or whatever was last
     * passed to setPackages. Nothing is cached or parsed along the way, so each call sees the most
     * recent assignment.
     */
    public static String getPackages() {
        // Java strings are immutable, so handing out this reference cannot let a caller alter the
        // shared data. The only way to change what later callers read is setPackages.
        return packages;
    }

    /**
     * Replaces the package JSON for every later getPackages call in this class loader, not only
     * for the caller. The argument is stored as given, with no format check. A null or malformed
     * string will only fail later, in whatever code parses the result. Once this runs, the
     * built-in literal is lost, because no copy of it is kept anywhere.
     */
    public static void setPackages(String packages) {
        // The assignment is qualified with the class name because the parameter shares the field's
        // name. Without the qualifier, the parameter would be assigned to itself and the static
        // field would never change.
        HomeworkJsonMockDate.packages = packages;
    }

    /**
     * Returns the current flat question list as text. This works even though the field is declared
     * further down: static fields get their initial values while the class is initialized, and
     * that finishes before any outside call to this method can run. The result therefore starts
     * out as the literal assigned at the declaration, until setQuestions replaces it.
     */
    public static String getQuestions() {
        // Returns the same shared reference on every call until setQuestions assigns a new one.
        // Because the value is a String, callers cannot modify it in place.
        return questions;
    }

    /**
     * Overwrites the shared question list for every later getQuestions call. The string is stored
     * without any check, so a null or non-JSON argument is accepted here and only causes trouble
     * in the code that later parses it. This has no effect on the package text, whose coordinates
     * carry their own separate copies of the question objects.
     */
    public static void setQuestions(String questions) {
        // The class-name qualifier is what makes this write reach the static field. The parameter
        // has the same name and would otherwise shadow the field, turning the statement into a
        // self-assignment.
        HomeworkJsonMockDate.questions = questions;
    }

    /**
     * A JSON array of nine question objects with questionNumber 41, 42, 43, 51, 52, 53, 81, 82 and
     * 83, each shaped like the questionInfoVo nested in the package text. As there, every contents
     * list holds conentType 1, 3 and 4 in that order. The type-3 entry carries pictureFlag 0 when
     * its content is one letter (41 through 53) and 1 when it is a link (81 through 83). entryMode
     * varies across the list; for example, 41 and 81 both carry 2. Within this list and the
     * package text, each knowledge code always appears with the same knowledgeName and with
     * parentCode 0.
     */
    private static String questions = "[\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 41,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.1-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000763&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"D\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.1-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000001645000752&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 2,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 5,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 6,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"函数零点的判定定理\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 42,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.2-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000000001645000000&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"B\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.1-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1001645000763&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 3,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 5,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 6,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"函数零点的判定定理\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 43,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.3-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000000001645000800&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"D\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/4.3-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645000820&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 3,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 5,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数的单调性\"\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 6,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"函数零点的判定定理\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 51,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.1-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000001645428916&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"C\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.1-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000001645000844&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 4,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 2,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 52,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.2-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000001645000878&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"C\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.2-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000001645000867&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 4,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 2,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 53,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.3-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645000900&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"A\",\n" +
            "\t\t        \"pictureFlag\": 0\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/5.3-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645000890&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 2,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 5,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 2,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"利用导数研究函数最值\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 81,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.1-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645429018&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.1-%E7%AD%94%E6%A1%88.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000000001645001000&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.1-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=10000001645000932&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 1,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 2,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 9,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"不等式恒成立问题\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 82,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.2-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1000000001645001000&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.2-%E7%AD%94%E6%A1%88.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645000960&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.2-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645000980&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 1,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 3,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 9,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"不等式恒成立问题\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"questionNumber\": 83,\n" +
            "\t\t\"parentNumbere\": 0,\n" +
            "\t\t\"contents\": [\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 1,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.3-%E9%A2%98%E7%9B%AE.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645001020&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 3,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.3-%E7%AD%94%E6%A1%88.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100001645000999&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    },\n" +
            "\t\t    {\n" +
            "\t\t        \"conentType\": 4,\n" +
            "\t\t        \"content\": \"https://files.example/2.20%E6%BC%94%E7%A4%BA%E7%94%A8%E4%B8%BE%E4%B8%80%E5%8F%8D%E4%B8%89%E9%A2%98%E7%9B%AE/8.3-%E8%A7%A3%E6%9E%90.png?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=100000001645001010&Signature=YOUR_SIGNATURE\",\n" +
            "\t\t        \"pictureFlag\": 1\n" +
            "\t\t    }\n" +
            "\t\t],\n" +
            "\t\t\"termName\": \"高中\",\n" +
            "\t\t\"subjectName\": \"数学\",\n" +
            "\t\t\"ascription\": 1,\n" +
            "\t\t\"compositeFlag\": 1,\n" +
            "\t\t\"questionType\": \"单选题\",\n" +
            "\t\t\"questionTemplate\": \"单项选择题\",\n" +
            "\t\t\"difficultyCode\": 4,\n" +
            "\t\t\"entryMode\": 4,\n" +
            "\t\t\"teacherId\": 123,\n" +
            "\t\t\"knowledgeInfoVos\": [\n" +
            "\t\t    {\n" +
            "\t\t    \t\"code\": 9,\n" +
            "\t\t        \"parentCode\": 0,\n" +
            "\t\t        \"knowledgeName\": \"不等式恒成立问题\"\n" +
            "\t\t    }\n" +
            "\t\t]\n" +
            "\t}\n" +
            "]";

}
