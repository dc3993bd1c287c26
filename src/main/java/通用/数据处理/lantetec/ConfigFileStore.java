package 通用.数据处理.lantetec;

import java.util.HashMap;
import java.util.Map;

import common.file.process.FileUtils;

/*
* 配置文件格式存储: 每行一条 键=值, 文件用gbk编码保存
* */
public class ConfigFileStore {
    // 配置文件的完整路径
    public String 保存文件路径;
    // 键->值
    public HashMap<String, String> hashMap = new HashMap<>();

    // 解析配置文件的文字, 放进hashMap
    public void 读配置文件信息(String text) {
        String[] 行 = text.split("\n");
        for (int i = 0; i < 行.length; i++) {
            String 一行 = 行[i].trim();
            int 位置 = 一行.indexOf('=');
            if (位置 > 0) {
                hashMap.put(一行.substring(0, 位置), 一行.substring(位置 + 1));
            }
        }
    }

    public void 添加保存信息(String key, String value) {
        hashMap.put(key, value);
    }

    // 把hashMap全部写到配置文件
    public void 提交保存() {
        StringBuilder 文字 = new StringBuilder();
        for (Map.Entry<String, String> item : hashMap.entrySet()) {
            文字.append(item.getKey()).append('=').append(item.getValue()).append('\n');
        }
        FileUtils.保存字符串(文字.toString(), "gbk", 保存文件路径);
    }
}
