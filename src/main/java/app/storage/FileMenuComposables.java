/*
 * Holds a fixed table of d0.b_2 wrappers, each pairing an int key with one IconLambda slot and the
 * flag false, all built once when the class is first loaded. Callers take a field and pass it as
 * an item's leading content; FileMenuContent, for instance, uses openFileLambda and
 * renameFileLambda for its two fixed items. The class is abstract and has only static members, so
 * it serves as a holder and is not meant to be instantiated.
 */
package app.storage;

public abstract class FileMenuComposables {
    static {
        // Built but never stored
        new d0.b_2(-1233287295, EmptyFileAction.INSTANCE, false);
    }

    /**
     * Every key in this table differs from the others and from the static block's key, and each of
     * slots 0 through 23 is used exactly once.
     */
    public static final d0.b_2 openFileLambda = new d0.b_2(1957284149, IconLambda.slot10, false);
    public static final d0.b_2 hideFileLambda = new d0.b_2(1489019711, IconLambda.slot2, false);
    public static final d0.b_2 syncFileLambda = new d0.b_2(-1021359172, IconLambda.slot14, false);
    public static final d0.b_2 moveFileLambda = new d0.b_2(-279228448, IconLambda.slot21, false);
    public static final d0.b_2 starFileLambda = new d0.b_2(-1035450470, IconLambda.slot4, false);
    public static final d0.b_2 archiveFileLambda = new d0.b_2(507608779, IconLambda.slot6, false);
    public static final d0.b_2 infoFileLambda = new d0.b_2(693450090, IconLambda.slot23, false);
    public static final d0.b_2 filterFileLambda = new d0.b_2(-1246985307, IconLambda.slot1, false);
    /**
     * Field order does not follow slot order: openFileLambda takes slot10 while sortFileLambda
     * takes slot0, so look a slot up by field, not by position.
     */
    public static final d0.b_2 sortFileLambda = new d0.b_2(168427682, IconLambda.slot0, false);
    public static final d0.b_2 editFileLambda = new d0.b_2(1510758951, IconLambda.slot22, false);
    public static final d0.b_2 unarchiveFileLambda = new d0.b_2(-907804210, IconLambda.slot7, false);
    public static final d0.b_2 deleteFileLambda = new d0.b_2(-1389000508, IconLambda.slot18, false);
    public static final d0.b_2 copyFileLambda = new d0.b_2(597929027, IconLambda.slot20, false);
    public static final d0.b_2 renameFileLambda = new d0.b_2(974206892, IconLambda.slot17, false);
    public static final d0.b_2 trashFileLambda = new d0.b_2(-312409505, IconLambda.slot16, false);
    public static final d0.b_2 restoreFileLambda = new d0.b_2(-820940350, IconLambda.slot15, false);
    public static final d0.b_2 previewFileLambda = new d0.b_2(-32321113, IconLambda.slot11, false);
    public static final d0.b_2 extractFileLambda = new d0.b_2(1462447055, IconLambda.slot9, false);
    public static final d0.b_2 downloadFileLambda = new d0.b_2(512878634, IconLambda.slot12, false);
    public static final d0.b_2 compressFileLambda = new d0.b_2(374858316, IconLambda.slot8, false);
    public static final d0.b_2 uploadFileLambda = new d0.b_2(510208927, IconLambda.slot13, false);
    public static final d0.b_2 tagFileLambda = new d0.b_2(-1651680393, IconLambda.slot5, false);
    public static final d0.b_2 pinFileLambda = new d0.b_2(1997550556, IconLambda.slot3, false);
    public static final d0.b_2 shareFileLambda = new d0.b_2(-96250105, IconLambda.slot19, false);
}
