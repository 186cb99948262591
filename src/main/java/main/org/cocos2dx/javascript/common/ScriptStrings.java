/*
 * Holds the JavaScript snippets the Java side hands to the Cocos2d-x engine, plus a few flags and
 * keys, all as public mutable static fields. Each script finds the scene's Canvas with cc.find,
 * walks child names, fetches a component by name and calls one method on it. Renaming a node,
 * component or method in the game therefore breaks the matching string only at run time.
 * RewardVideoActivity reads pendingAction to pick a reward script and evaluates it on the GL
 * thread.
 */
package main.org.cocos2dx.javascript.common;

/*
 存放在游戏引擎中执行的 js 脚本
 */
public final class ScriptStrings {

    /**
     * Each pause script targets a different game's node under Canvas. The block and lbx paths pass
     * through an extra child (game_background, Board) before the component lookup.
     */
    public static String
            blockPauseScript =
            "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').showPause()";
    public static String lbxPauseScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').showPause()";
    public static String
            starPauseScript =
            "cc.find('Canvas').getChildByName('star').getComponent('PopStar').showPause()";
    public static String njjzwPauseScript = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').showPause()";
    public static String
            mainMenuHomeScript =
            "cc.find('Canvas').getChildByName('MainMenu').getComponent('MainMenu').onHomeBtnClicked()";
    public static String
            gameBackMenuScript =
            "cc.find('Canvas').getChildByName('Game').getComponent('Game').onBackMainMenuBtnClicked()";
    public static String
            closeReviveScript =
            "cc.find('Canvas').getComponent('soundMgr').closeFuhuo()";   //普通复活隐藏方法封装
    public static boolean
            reviveShownFlag =
            false;
    public static String
            gainGold300Script =
            "cc.find('Canvas').getComponent('soundMgr').tools('获取金币300')";
    public static boolean goldFlag = false;
    /**
     * This is a key name rather than a script.
     */
    public static String njjzwGetGoldKey = "NJJZW_GETGOLD";
    /**
     * This snippet, unlike the others, declares a local var and then calls soundMgr on the 'start'
     * child, so it holds two statements.
     */
    public static String starGreetingScript = "var node = cc.find('Canvas');node.getChildByName('start').getComponent('soundMgr').tools('我来了')";
    public static String scriptBuffer = "";
    //block
    public static String
            blockReviveScript =
            "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').fuhuochenggong()";
    /**
     * grantReward picks this for BLOCK_HYH and blockPropScript for BLOCK_SAOBA.
     */
    public static String
            blockUpdateTileScript =
            "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').updateTile2()";
    public static String
            blockPropScript =
            "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').getProp()";
    /**
     * grantReward evaluates this for BLOCK_ZHADAN, and lbxBombScript for LBX_ZHADAN.
     */
    public static String blockBombScript = "";
    public static String //lbx
            lbxBombScript =
            "";
    /**
     * LBX_HYH, LBX_FUHUO and LBX_MOFA select these three scripts in grantReward.
     */
    public static String lbxUpdateTileScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').updateTile()";
    public static String lbxReviveScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').fuhuochenggong()";
    public static String lbxPropScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').getProp()";
    /**
     * Selected for RUSSIA_FUHUO. It uses the same russia/box/gameMain path as
     * russiaGameTypeScript.
     */
    public static String
            russiaReviveScript =
            "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').fuhuochenggong()";
    public static String
            starReviveScript =
            "cc.find('Canvas').getChildByName('star').getComponent('PopStar').fuhuochenggong()";
    /**
     * STAR_MOFA, STAR_HYH, STAR_HS and STAR_PRO select these three and starRandProScript.
     */
    public static String
            starMofaRewardScript =
            "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardMofa()";
    public static String
            starHyhRewardScript =
            "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHyh()";
    public static String
            starHsRewardScript =
            "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHs()";
    public static String starRandProScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').randPro()";
    public static String njjzwCorrectAnswerScript = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getCorrectDaan()";
    /**
     * The two variants differ only in the number passed to getGoldSuccee, 200 or 300.
     */
    public static String njjzwGold200Script = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(200)";
    public static String njjzwGold300Script = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(300)";
    public static
            String mainMenuHpScript = "cc.find('Canvas').getChildByName('MainMenu').getComponent('MainMenu').getHpSucceed()";
    public static
            String gameHpScript = "cc.find('Canvas').getChildByName('Game').getComponent('Game').getHpSucceed()";
    public static
            String gameHintScript = "cc.find('Canvas').getChildByName('Game').getComponent('Game').getHintSucceed()";
    /**
     * Action key matched by grantReward. A known key is reset after dispatch. Any other value is
     * itself evaluated as script and left in place, and onAdFailed also evaluates it directly.
     */
    public static String pendingAction = "";
    public static String extraScript = "";
    public static String auxScript = "";
    public static String spareScript = "";
    public static String
            russiaGameTypeScript =
            "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').gamestype()";


}
