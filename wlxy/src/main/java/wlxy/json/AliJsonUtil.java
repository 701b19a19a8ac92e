/*
 * Builds a shared fastjson SerializeConfig once, when the class loads, so that Timestamp values
 * serialize as date-time text.
 */
package wlxy.json;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;

import java.sql.Timestamp;

public class AliJsonUtil {
    
    public static SerializeConfig mapping=null;

    static {

      if(mapping==null){

          mapping=new SerializeConfig();

      }

      mapping.put(Timestamp.class,new SimpleDateFormatSerializer("yyyy-MM-dd HH:mm:ss"));

    }

}
