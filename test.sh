#!/bin/bash
# Builds the launcher and runs its jar from another folder with the stand-in MPrating.jar beside it.
cd "$(dirname "$0")" && mvn -q package || exit 1
t="$PWD/target"
pass=0 fail=0
check() {
	if eval "$2"; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL: $1"; fi
}
launch() { (cd / && timeout 60 java -jar "$1/launcher.jar"); }
rm -rf "$t/MPrating.jar" "$t"/*.log "$t/a b"
launch "$t"
check "a missing MPrating.jar is logged" 'grep -q "Unable to access jarfile" "$t/log.log"'
javac -d "$t/stub" stubs/MPrating.java && jar cfe "$t/MPrating.jar" MPrating -C "$t/stub" . || exit 1
launch "$t"
launch "$t" > "$t/out"
check "last.log holds this run's stdout only" 'grep -vxFf "$t/log.log" "$t/out" | cmp -s - "$t/last.log"'
check "log.log keeps stderr of every run" '[ $(grep -c "no rating" "$t/log.log") = 2 ]'
ERR_LINES=9999 launch "$t" > /dev/null
check "a child that fills the stderr pipe does not hang" '[ $(grep -c "no rating" "$t/log.log") = 10001 ]'
mkdir "$t/a b" && cp "$t/launcher.jar" "$t/MPrating.jar" "$t/a b"
launch "$t/a b" > /dev/null
check "a folder with spaces works" 'grep -q "no rating" "$t/a b/log.log"'
echo "$pass passed, $fail failed"
[ $fail = 0 ]
