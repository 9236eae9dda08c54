# Builds the app and runs its test.
set -e
mvn -q test-compile
m=~/.m2/repository
v=14-robolectric-10818077
awk -F'[ =;]+' '/class [a-z]+ \{/{t=$6}/static int/{printf "com.ralnerex.science12573:%s/%s = 0x%x\n",t,$5,$6}' src/main/java/com/ralnerex/science12573/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I $m/org/robolectric/android-all/$v/android-all-$v.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids.txt -o target/res.apk
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar >target/monitor.jar
(cd target/test-classes && jar xf ../monitor.jar)
mvn -q surefire:test
