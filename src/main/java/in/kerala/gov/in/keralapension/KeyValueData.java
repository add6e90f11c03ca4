package in.kerala.gov.in.keralapension;

/**
 * Simple key and value pair used for the rows of CustomAdapter.
 */
public class KeyValueData {
    public String key, value;
    public KeyValueData (String key1, String value1){
        key = key1;
        value = value1;
    }
    public String getKey(){
        return key;
    }
    public String getValue(){
        return value;
    }

}
