/*
 * Loads the app's sound clips into a new SoundPool, stores each returned sound ID in a field of
 * the activity, and sets soundsLoaded to true as its last step. Being a Runnable, it can run on a
 * worker thread while the activity carries on. Tap, clear, digits, point, e, the operators, power,
 * radical, bracket, percent, factorial and equal always load; which number-word set follows
 * depends on the language suffix. The start and end times are printed to standard output around
 * the loads.
 */
package velvazo.helloworld;

import android.media.SoundPool;

import java.util.Date;

final class SoundLoader
        implements Runnable {
  final HelloWorldActivity activity;

  SoundLoader(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // The two printed timestamps bracket all the load calls, so their difference shows how long
    // loading took.
    Date date1 = new Date();
    System.out.println("" + date1);
    // A maxStreams of 1 means at most one sound plays at once; when another starts, SoundPool
    // stops a playing stream to stay within the limit.
    this.activity.soundPool = new SoundPool(1, 3, 5);
    // Each load returns its sound ID at once while the pool decodes the clip asynchronously, and
    // every clip here is loaded with priority 1.
    this.activity.tapSoundId = this.activity.soundPool.load(this.activity, R.raw.tap, 1);
    this.activity.clearSoundId = this.activity.soundPool.load(this.activity, R.raw.clear, 1);
    this.activity.zeroSoundId = this.activity.soundPool.load(this.activity, R.raw.zero, 1);
    this.activity.oneSoundId = this.activity.soundPool.load(this.activity, R.raw.one, 1);
    this.activity.twoSoundId = this.activity.soundPool.load(this.activity, R.raw.two, 1);
    this.activity.threeSoundId = this.activity.soundPool.load(this.activity, R.raw.three, 1);
    this.activity.fourSoundId = this.activity.soundPool.load(this.activity, R.raw.four, 1);
    this.activity.fiveSoundId = this.activity.soundPool.load(this.activity, R.raw.five, 1);
    this.activity.sixSoundId = this.activity.soundPool.load(this.activity, R.raw.six, 1);
    this.activity.sevenSoundId = this.activity.soundPool.load(this.activity, R.raw.seven, 1);
    this.activity.eightSoundId = this.activity.soundPool.load(this.activity, R.raw.eight, 1);
    this.activity.nineSoundId = this.activity.soundPool.load(this.activity, R.raw.nine, 1);
    this.activity.pointSoundId = this.activity.soundPool.load(this.activity, R.raw.point, 1);
    this.activity.eSoundId = this.activity.soundPool.load(this.activity, R.raw.e, 1);
    this.activity.plusSoundId = this.activity.soundPool.load(this.activity, R.raw.plus, 1);
    this.activity.minusSoundId = this.activity.soundPool.load(this.activity, R.raw.minus, 1);
    this.activity.multiplySoundId = this.activity.soundPool.load(this.activity, R.raw.multiply, 1);
    this.activity.divideSoundId = this.activity.soundPool.load(this.activity, R.raw.divide, 1);
    this.activity.powerSoundId = this.activity.soundPool.load(this.activity, R.raw.power, 1);
    this.activity.radicalSoundId = this.activity.soundPool.load(this.activity, R.raw.radical, 1);
    this.activity.bracketSoundId = this.activity.soundPool.load(this.activity, R.raw.bracket, 1);
    this.activity.percentSoundId = this.activity.soundPool.load(this.activity, R.raw.percent, 1);
    this.activity.factorialSoundId = this.activity.soundPool.load(this.activity, R.raw.factorial, 1);
    this.activity.equalSoundId = this.activity.soundPool.load(this.activity, R.raw.equal, 1);
    // Non-empty language suffix: English number words, otherwise Chinese ones
    if (!("".equals(HelloWorldActivity.getLanguageSuffix())) && !("".equals(HelloWorldActivity.getLanguageSuffix()))) {
      // The English set covers ten to nineteen, the tens, hundred, thousand, million, billion and
      // "and", enough to build words such as "one hundred and twenty".
      this.activity.tenSoundId = this.activity.soundPool.load(this.activity, R.raw.ten, 1);
      this.activity.elevenSoundId = this.activity.soundPool.load(this.activity, R.raw.eleven, 1);
      this.activity.twelveSoundId = this.activity.soundPool.load(this.activity, R.raw.twelve, 1);
      this.activity.thirteenSoundId = this.activity.soundPool.load(this.activity, R.raw.thirteen, 1);
      this.activity.fourteenSoundId = this.activity.soundPool.load(this.activity, R.raw.fourteen, 1);
      this.activity.fifteenSoundId = this.activity.soundPool.load(this.activity, R.raw.fifteen, 1);
      this.activity.sixteenSoundId = this.activity.soundPool.load(this.activity, R.raw.sixteen, 1);
      this.activity.seventeenSoundId = this.activity.soundPool.load(this.activity, R.raw.seventeen, 1);
      this.activity.eighteenSoundId = this.activity.soundPool.load(this.activity, R.raw.eighteen, 1);
      this.activity.nineteenSoundId = this.activity.soundPool.load(this.activity, R.raw.nineteen, 1);
      this.activity.twentySoundId = this.activity.soundPool.load(this.activity, R.raw.twenty, 1);
      this.activity.thirtySoundId = this.activity.soundPool.load(this.activity, R.raw.thirty, 1);
      this.activity.fortySoundId = this.activity.soundPool.load(this.activity, R.raw.forty, 1);
      this.activity.fiftySoundId = this.activity.soundPool.load(this.activity, R.raw.fifty, 1);
      this.activity.sixtySoundId = this.activity.soundPool.load(this.activity, R.raw.sixty, 1);
      this.activity.seventySoundId = this.activity.soundPool.load(this.activity, R.raw.seventy, 1);
      this.activity.eightySoundId = this.activity.soundPool.load(this.activity, R.raw.eighty, 1);
      this.activity.ninetySoundId = this.activity.soundPool.load(this.activity, R.raw.ninety, 1);
      this.activity.hundredSoundId = this.activity.soundPool.load(this.activity, R.raw.hundred, 1);
      this.activity.thousandSoundId = this.activity.soundPool.load(this.activity, R.raw.thousand, 1);
      this.activity.millionSoundId = this.activity.soundPool.load(this.activity, R.raw.million, 1);
      this.activity.billionSoundId = this.activity.soundPool.load(this.activity, R.raw.billion, 1);
      this.activity.andSoundId = this.activity.soundPool.load(this.activity, R.raw.and, 1);
    } else {
      // The Chinese set reuses the ten, hundred and thousand clips under separate fields and adds
      // the fuhao clip and the ten-thousand and hundred-million units; fields of the set not
      // chosen keep whatever values they held before this run.
      this.activity.signSoundId = this.activity.soundPool.load(this.activity, R.raw.fuhao, 1);
      this.activity.chineseTenSoundId = this.activity.soundPool.load(this.activity, R.raw.ten, 1);
      this.activity.chineseHundredSoundId = this.activity.soundPool.load(this.activity, R.raw.hundred, 1);
      this.activity.chineseThousandSoundId = this.activity.soundPool.load(this.activity, R.raw.thousand, 1);
      this.activity.tenThousandSoundId = this.activity.soundPool.load(this.activity, R.raw.tenthousand, 1);
      this.activity.hundredMillionSoundId = this.activity.soundPool.load(this.activity, R.raw.hundredmillion, 1);
    }
    Date date2 = new Date();
    System.out.println("" + date2);
    // Set only after every load call has returned, so a true value means every ID field for the
    // chosen set has been assigned.
    this.activity.soundsLoaded = true;
  }
}
