/*
 * Saves Java-serialized objects to files and loads them back through one shared instance. Reads
 * run on the caller's thread and return the deserialized object. Writes are handed to a new thread
 * per call. Each such thread locks the shared instance, so two writes never run their file output
 * at once, though which waiting write goes first is not fixed.
 */
package com.telrimex.personalbroker.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/*储物柜*/
public class ObjectWriteAndRead {
    /**
     * Created when the class loads; getInstance returns this object, and every WriteFile thread
     * locks on it.
     */
    static ObjectWriteAndRead owa = new ObjectWriteAndRead();

    private ObjectWriteAndRead() {
    }

    public static ObjectWriteAndRead getInstance() {
        return owa;
    }

    /**
     * Any failure, such as a missing file or an unresolvable class, is printed and swallowed, so a
     * null result can mean nothing was read or that null itself was stored.
     */
    public Object readObjectFile(String path) {
        Object obj=null;
        FileInputStream fInStream=null;
        ObjectInputStream oInStream=null;
        try {
            fInStream=new FileInputStream(path);
            oInStream=new ObjectInputStream(fInStream);
            obj=oInStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(null!=oInStream){
                    oInStream.close();
                }
                if(null!=fInStream){
                    fInStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public void writeObjectFile(String path, Object object) {
        // Returns before the file is written, so a readObjectFile right after this call may still
        // see the earlier contents.
        new Thread(new WriteFile(path, object)).start();
    }


    class WriteFile implements Runnable {
        String path;
        Object object;

        WriteFile(String path, Object object) {
            this.path = path;
            this.object = object;
        }

        @Override
        public void run() {
            synchronized (ObjectWriteAndRead.getInstance()) {
                writeObjectFile();
            }
        }

        private void writeObjectFile() {
            FileOutputStream fos = null;
            ObjectOutputStream out = null;
            try {
                // Opening the stream replaces whatever the file held before.
                fos = new FileOutputStream(path);
                out = new ObjectOutputStream(fos);
                out.writeObject(object);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != out) {
                        out.close();
                    }
                    if (null != fos) {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
