#!/bin/bash
# Builds the launcher, puts the stand-in MPrating.jar beside it in target/ and runs the
# launcher jar as a user would, from another folder.
cd "$(dirname "$0")" && mvn -q package || exit 1
t="$PWD/target"
pass=0 fail=0
check() {
	if eval "$2"; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL: $1"; fi
}
launch() { (cd / && java -jar "$1/launcher.jar"); }
rm -rf "$t/MPrating.jar" "$t"/*.log "$t/a b"
launch "$t"
check "a missing MPrating.jar is logged" 'grep -q "Unable to access jarfile" "$t/log.log"'
javac -d "$t/stub" stubs/MPrating.java && jar cfe "$t/MPrating.jar" MPrating -C "$t/stub" . || exit 1
launch "$t"
launch "$t" > "$t/out"
# stdout is echoed before stderr, so the first two console lines are this run's stdout
check "last.log holds this run's stdout only" 'head -2 "$t/out" | cmp -s - "$t/last.log"'
check "log.log keeps stderr of every run" '[ $(grep -c "no rating" "$t/log.log") = 2 ]'
mkdir "$t/a b" && cp "$t/launcher.jar" "$t/MPrating.jar" "$t/a b"
launch "$t/a b" > /dev/null
check "a folder with spaces works" 'grep -q "no rating" "$t/a b/log.log"'
echo "$pass passed, $fail failed"
[ $fail = 0 ]
