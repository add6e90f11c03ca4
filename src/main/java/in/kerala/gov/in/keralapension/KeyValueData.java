/*
 * Pairs a key with its value for one list row, which CustomAdapter shows as two texts.
 */
package in.kerala.gov.in.keralapension;

public class KeyValueData {
    public String key, value;
    public KeyValueData (String key, String value){
        this.key = key;
        this.value = value;
    }
    public String getKey(){
        return key;
    }
    public String getValue(){
        return value;
    }

}
